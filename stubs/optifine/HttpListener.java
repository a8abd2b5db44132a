// Stand-in for OptiFine's HttpListener: only the type is used.
package optifine;

public interface HttpListener {
}
