/*
 * Holds an HTTP request together with the listener stored beside it and a closed flag, so both
 * travel as one pipeline entry whose closed state callers can set and query.
 */
package optifine;

public class HttpPipelineRequest {
   private HttpRequest httpRequest = null;
   private HttpListener httpListener = null;
   /**
    * Starts false, and only setClosed changes it; the getters return the request and listener
    * whatever its value.
    */
   private boolean closed = false;
   private static int[] defaultFlags = initDefaultFlags();

   public HttpPipelineRequest(HttpRequest httpRequest, HttpListener httpListener) {
      this.httpRequest = httpRequest;
      this.httpListener = httpListener;
   }

   public HttpListener getHttpListener() {
      return this.httpListener;
   }

   public boolean isClosed() {
      return this.closed;
   }

   public HttpRequest getHttpRequest() {
      return this.httpRequest;
   }

   public void setClosed(boolean closed) {
      this.closed = closed;
   }

   // Single entry that always evaluates to zero
   private static int[] initDefaultFlags() {
      int[] flags = new int[1];
      flags[0] = 3 & ~3;
      return flags;
   }
}
