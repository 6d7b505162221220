/*
 * Builds a JAX-RPC type mapping registry that links the SayHello request and response struct
 * classes to their XML types in the SOAP encoding namespace. getRegistry starts from the standard
 * registry, wraps each generated struct serializer in a ReferenceableSerializerImpl and hands it
 * to registerSerializer. The struct classes are loaded by name on first use and cached in static
 * fields.
 */
package jaxrpc.generated.helloWorld;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

import samples.webservices.jaxrpc.toejb.HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer;
import samples.webservices.jaxrpc.toejb.HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer;

/**
 * This class contains all of the serializers required to
 * (de)serialize between XML and Java.  This class is
 * useful in abstracting the serialization work behind a layer.
 */
public class HelloWorld_SerializerRegistry implements SerializerConstants {

    /**
     * Constructor for HelloWorld_SerializerRegistry.
     */
    public HelloWorld_SerializerRegistry() {
        super();
    }

    /**
     * Hold the struct classes once loaded; they stay null until getRegistry first needs them.
     */
    static Class requestStructClass;
    static Class responseStructClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no try
     * block and a missing struct class stops registration with an error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry reg = BasicService.createStandardTypeMappingRegistry();
        // Both struct mappings are added to this SOAP encoding mapping, not to the other mappings
        // in the registry.
        TypeMapping mapping = reg.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        reg.getTypeMapping("");
        QName xmlType;
        CombinedSerializer ser;


        //
        // Serializer for HelloIF_SayHello_RequestStruct
        //
        xmlType = new QName("http://hello.org/types/HelloWorld", "SayHello");
        ser = new HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(xmlType, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");

        // The wrapper, not the inner serializer, is what gets registered, so serializing and
        // deserializing both pass through it.
        ser = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, ser);
        // The conditional loads the request class only while the cached field is null and stores
        // it for later calls.
        registerSerializer(
            mapping,
            (requestStructClass != null
                ? requestStructClass
                : (requestStructClass = loadClass("samples.webservices.jaxrpc.toejb.HelloIF_SayHello_RequestStruct"))),
            xmlType,
            ser);

        //
        // Serializer for HelloIF_SayHello_ResponseStruct
        //
        xmlType = new QName("http://hello.org/types/HelloWorld", "SayHelloResponse");
        ser = new HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer(xmlType, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");

        ser = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, ser);
        registerSerializer(
            mapping,
            (responseStructClass != null
                ? responseStructClass
                : (responseStructClass = loadClass("samples.webservices.jaxrpc.toejb.HelloIF_SayHello_ResponseStruct"))),
            xmlType,
            ser);

        // The returned registry holds the standard mappings plus the two struct mappings.
        return reg;
    }

    private static void registerSerializer(
        TypeMapping mapping,
        Class clazz,
        QName xmlType,
        Serializer ser) {
        SerializerFactory serFactory = new SingletonSerializerFactory(ser);
        // The cast needs ser to also implement Deserializer, because one serializer instance
        // serves both directions.
        DeserializerFactory deserFactory = new SingletonDeserializerFactory((Deserializer) ser);
        mapping.register(clazz, xmlType, serFactory, deserFactory);

    }
}
