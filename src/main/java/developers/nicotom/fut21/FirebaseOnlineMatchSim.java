/*
 * Declares an empty class with no fields, constructors or methods.
 */
package developers.nicotom.fut21;

public class FirebaseOnlineMatchSim {
}
