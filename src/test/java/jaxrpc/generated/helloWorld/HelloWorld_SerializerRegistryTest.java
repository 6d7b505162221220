/*
 * Checks what HelloWorld_SerializerRegistry registers, and round-trips both structs through
 * HelloWorldExample's write and read, a null value included. TYPES, ENCODING, XSD, write and read
 * come from the static import of HelloWorldExample.
 */
package jaxrpc.generated.helloWorld;

import static jaxrpc.generated.helloWorld.HelloWorldExample.*;
import static org.junit.Assert.*;

import com.sun.xml.rpc.encoding.DeserializationException;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;

import org.junit.Test;

import samples.webservices.jaxrpc.toejb.HelloIF_SayHello_RequestStruct;
import samples.webservices.jaxrpc.toejb.HelloIF_SayHello_ResponseStruct;

public class HelloWorld_SerializerRegistryTest {

    @Test
    public void registersBothStructsBesideTheStandardMappings() {
        HelloWorld_SerializerRegistry registry = new HelloWorld_SerializerRegistry();
        TypeMapping mapping = registry.getRegistry().getTypeMapping(ENCODING);
        assertTrue(mapping.isRegistered(HelloIF_SayHello_RequestStruct.class, new QName(TYPES, "SayHello")));
        assertTrue(mapping.isRegistered(HelloIF_SayHello_ResponseStruct.class, new QName(TYPES, "SayHelloResponse")));
        // The plain xsd:string mapping sits in the same SOAP-encoding type mapping as the two
        // structs.
        assertTrue(mapping.isRegistered(String.class, new QName(XSD, "string")));
        // Each getRegistry call returns a distinct registry object.
        assertNotSame(registry.getRegistry(), registry.getRegistry());
    }

    @Test
    public void requestGoesToXmlAndBack() throws Exception {
        String xml = write("SayHello", new HelloIF_SayHello_RequestStruct("Duke"));
        // The public field name becomes the element name and its value the element text.
        assertTrue(xml, xml.contains(">Duke</String_1>"));
        assertEquals("Duke", ((HelloIF_SayHello_RequestStruct) read("SayHello", xml)).String_1);
    }

    @Test
    public void responseGoesToXmlAndBack() throws Exception {
        String xml = write("SayHelloResponse", new HelloIF_SayHello_ResponseStruct("Hi"));
        assertTrue(xml, xml.contains(">Hi</result>"));
        assertEquals("Hi", ((HelloIF_SayHello_ResponseStruct) read("SayHelloResponse", xml)).result);
    }

    @Test
    public void nullGoesAsNilAndAnElementWithoutEncodingStyleIsRefused() throws Exception {
        String xml = write("SayHello", null);
        // A null struct is written as an element marked xsi:nil, and reading it back gives null.
        assertTrue(xml, xml.contains("xsi:nil=\"1\""));
        assertNull(read("SayHello", xml));
        try {
            // Taking the env:encodingStyle attribute off the written XML makes the deserializer
            // throw; if write ever stopped writing that attribute, read would return null and
            // fail() would fire.
            read("SayHello", xml.replace(" env:encodingStyle=\"" + ENCODING + "\"", ""));
            fail();
        } catch (DeserializationException expected) {
        }
    }
}
