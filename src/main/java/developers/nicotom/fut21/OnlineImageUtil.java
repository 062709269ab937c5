/*
 * Builds a Firebase Storage reference to a player's PNG under 2021/players, named from the given
 * resource id.
 */
package developers.nicotom.fut21;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class OnlineImageUtil {

	public static StorageReference get20PlayerImageReference(final int resourceId) {
		return FirebaseStorage.getInstance()
				.getReference()
				.child( "2021/players/player_" + resourceId + ".png" );
	}

}
