/*
 * Carries the greeting string of a SayHello response, written as element result.
 */
package samples.webservices.jaxrpc.toejb;

public class HelloIF_SayHello_ResponseStruct {
    public String result;

    public HelloIF_SayHello_ResponseStruct() {
    }

    public HelloIF_SayHello_ResponseStruct(String result) {
        this.result = result;
    }
}
