/*
 * Declares an empty public class with no fields or methods.
 */
package optifine;

public class WorldServerMultiOF
{
}
