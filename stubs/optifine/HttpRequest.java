// Stand-in for OptiFine's HttpRequest: only the type is used.
package optifine;

public class HttpRequest {
}
