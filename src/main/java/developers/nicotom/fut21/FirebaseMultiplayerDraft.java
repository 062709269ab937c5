/*
 * Empty class with no fields or methods, so it holds no state and does nothing.
 */
package developers.nicotom.fut21;

public class FirebaseMultiplayerDraft {
}
