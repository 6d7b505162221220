/*
 * Carries the one string argument of a SayHello request, written as element String_1.
 */
package samples.webservices.jaxrpc.toejb;

public class HelloIF_SayHello_RequestStruct {
    public String String_1;

    public HelloIF_SayHello_RequestStruct() {
    }

    public HelloIF_SayHello_RequestStruct(String String_1) {
        this.String_1 = String_1;
    }
}
