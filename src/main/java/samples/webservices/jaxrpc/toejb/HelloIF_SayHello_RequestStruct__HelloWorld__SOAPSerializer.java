/*
 * Reads and writes HelloIF_SayHello_RequestStruct values by handing that class to
 * ValueTypeSerializer, with the XML type, type encoding, nullability and encoding style set by the
 * caller.
 */
package samples.webservices.jaxrpc.toejb;

import com.sun.xml.rpc.encoding.ValueTypeSerializer;

import javax.xml.namespace.QName;

public class HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer extends ValueTypeSerializer {

    public HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle, HelloIF_SayHello_RequestStruct.class);
    }
}
