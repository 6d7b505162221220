/*
 * Round-trips SayHello request and response structs through SOAP-encoded XML, using the type
 * mappings from HelloWorld_SerializerRegistry. write wraps the serialized struct in an env Body
 * element, and read parses that text and passes the element inside Body to the matching
 * deserializer. Both look up their serializer in the shared REGISTRY by the SOAP encoding and a
 * QName in the TYPES namespace, so the type string must be a registered local name such as
 * SayHello or SayHelloResponse. ENCODING, ENVELOPE, TAG_BODY, XSI and XSD come from the extended
 * SOAPNamespaceConstants.
 */
package jaxrpc.generated.helloWorld;

import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistryImpl;
import com.sun.xml.rpc.encoding.JAXRPCDeserializer;
import com.sun.xml.rpc.encoding.JAXRPCSerializer;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.soap.streaming.SOAPNamespaceConstants;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderFactory;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.streaming.XMLWriterFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.namespace.QName;

import samples.webservices.jaxrpc.toejb.HelloIF_SayHello_RequestStruct;
import samples.webservices.jaxrpc.toejb.HelloIF_SayHello_ResponseStruct;

/** Writes the request and response for each name given, prints the XML and what is read back. */
public class HelloWorldExample extends SOAPNamespaceConstants {

    /**
     * Namespace of every struct QName; the tests import it statically to build the same names.
     */
    static final String TYPES = "http://hello.org/types/HelloWorld";
    /**
     * Built once when the class loads and shared by write, read and the tests; the wrapper gives
     * lookup of serializers and deserializers by encoding and QName.
     */
    static final InternalTypeMappingRegistry REGISTRY =
        new InternalTypeMappingRegistryImpl(new HelloWorld_SerializerRegistry().getRegistry());

    public static void main(String[] args) throws Exception {
        // With no arguments nothing is printed; for "Duke" the response written is "Hello Duke".
        for (String name : args) {
            String xml = write("SayHello", new HelloIF_SayHello_RequestStruct(name));
            System.out.println(xml + "\nread back: " + ((HelloIF_SayHello_RequestStruct) read("SayHello", xml)).String_1);
            xml = write("SayHelloResponse", new HelloIF_SayHello_ResponseStruct("Hello " + name));
            System.out.println(xml + "\nread back: " + ((HelloIF_SayHello_ResponseStruct) read("SayHelloResponse", xml)).result);
        }
    }

    static String write(String type, Object value) throws Exception {
        QName xmlType = new QName(TYPES, type);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter writer = XMLWriterFactory.newInstance().createXMLWriter(out);
        // Body is the root element, so the xsi, xsd and ns1 prefixes declared on it cover the
        // whole serialized struct.
        writer.startElement(new QName(ENVELOPE, TAG_BODY), "env");
        writer.writeNamespaceDeclaration("xsi", XSI);
        writer.writeNamespaceDeclaration("xsd", XSD);
        writer.writeNamespaceDeclaration("ns1", TYPES);
        ((JAXRPCSerializer) REGISTRY.getSerializer(ENCODING, xmlType))
            .serialize(value, xmlType, null, writer, new SOAPSerializationContext());
        writer.endElement();
        // Closing the writer before reading out makes sure every written element is in the buffer.
        writer.close();
        // Decoded as UTF-8, the same charset read uses to turn the text back into bytes.
        return out.toString("UTF-8");
    }

    static Object read(String type, String xml) throws Exception {
        XMLReader reader = XMLReaderFactory.newInstance().createXMLReader(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        // The first step lands on Body and the second on the struct element inside it, where the
        // deserializer expects the reader to start.
        reader.nextElementContent();
        reader.nextElementContent();
        return ((JAXRPCDeserializer) REGISTRY.getDeserializer(ENCODING, new QName(TYPES, type)))
            .deserialize(null, reader, new SOAPDeserializationContext());
    }
}
