// Stand-in for an outside ads SDK: an empty ad request.
package zb;

public class AdRequest {
    public static class Internal {}

    public final Internal internalRequest = new Internal();

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
