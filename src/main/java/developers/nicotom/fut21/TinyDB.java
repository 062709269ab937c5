/*
 * Keeps the game's local player state in the app's default SharedPreferences and writes bitmaps to
 * external storage. Single values go straight into preference entries. Lists are joined into one
 * string with a fixed separator, and objects, maps and list items are turned into JSON with Gson,
 * so each typed getter depends on its matching put method having written the same format under the
 * same key. The game operations for coins, packs, squads, club players and the transfer and sold
 * lists read a whole stored value, change it in memory and write it back. The image methods share
 * the target folder and the last saved path through two instance fields, so getSavedImagePath
 * returns the empty string until putImage has built a path.
 */
package developers.nicotom.fut21;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import developers.nicotom.fut21.MySquadsActivity.SquadObject;
import developers.nicotom.fut21.TransferListActivity.TransferItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TinyDB {

    /**
     * Public, so callers can read or edit entries directly; every helper here goes through this
     * one default preferences instance.
     */
    public SharedPreferences preferences;
    /**
     * Full path of the most recent image whose save path putImage built; stays empty until that
     * succeeds once.
     */
    private String lastImagePath = "";
    /**
     * Folder name relative to the external storage root. putImage sets it just before
     * setupFullPath reads it, so those two steps must stay in that order.
     */
    private String DEFAULT_APP_IMAGEDATA_DIRECTORY;

    /**
     * Uses the context's default preferences file, so every TinyDB built from the same app reads
     * and writes the same stored data.
     */
    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Returns null when the file is missing, cannot be decoded or decoding throws, so callers must
     * check the result before drawing it.
     */
    public Bitmap getImage(String path) {

        Bitmap bitmapFromPath = null;
        try {
            bitmapFromPath = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmapFromPath;
    }

    /**
     * Returns null for any null argument, and an empty string when the folder cannot be created.
     * Otherwise it returns the full path, and only in that case is the bitmap written; the path is
     * returned whether or not the write succeeded.
     */
    public String putImage(String theFolder, String theImageName, Bitmap theBitmap) {
        if (theFolder == null || theImageName == null || theBitmap == null)
            return null;

        DEFAULT_APP_IMAGEDATA_DIRECTORY = theFolder;
        String mFullPath = setupFullPath(theImageName);
        if (!mFullPath.equals("")) {
            lastImagePath = mFullPath;
            saveBitmap(mFullPath, theBitmap);
        }

        return mFullPath;
    }

    /**
     * Unlike putImage, this writes straight to the given path, creating no folders and leaving
     * lastImagePath unchanged.
     */
    public boolean putImageWithFullPath(String fullPath, Bitmap theBitmap) {
        if (fullPath == null || theBitmap == null)
            return false;

        return saveBitmap(fullPath, theBitmap);
    }

    /**
     * Builds the path under the external storage root from DEFAULT_APP_IMAGEDATA_DIRECTORY. For
     * example, folder "imgs" and name "a.png" give root + "/imgs/a.png".
     */
    private String setupFullPath(String theImageName) {
        String mFullPath;
        String extr = Environment.getExternalStorageDirectory().toString();
        File mFolder = new File(extr, DEFAULT_APP_IMAGEDATA_DIRECTORY);
        // The folder is only created when storage is both readable and writable. When it is not
        // mounted, the path is still built and returned without anything being created.
        if (isExternalStorageReadable() && isExternalStorageWritable()) {
            if (!mFolder.exists()) {
                if (!mFolder.mkdirs()) {
                    Log.e("ERROR", "Failed to setup folder");
                    // The empty string is the failure signal that putImage checks before saving.
                    return "";
                }
            }
        }

        mFullPath = mFolder.getPath() + '/' + theImageName;

        return mFullPath;
    }

    /**
     * Writes the bitmap as PNG and returns true only when file creation, compression and closing
     * the stream all succeeded. It returns false at once if an existing file cannot be deleted.
     */
    private boolean saveBitmap(String fullPath, Bitmap bitmap) {
        if (fullPath == null || bitmap == null)
            return false;

        boolean fileCreated = false;
        boolean bitmapCompressed = false;
        boolean streamClosed = false;

        File imageFile = new File(fullPath);
        // Deleting first lets createNewFile report true for the fresh file. If an old file were
        // left in place, fileCreated would be false and the whole save would report failure.
        if (imageFile.exists()) {
            if (!imageFile.delete())
                return false;
        }
        try {

            fileCreated = imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            bitmapCompressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // This runs in the finally block, so the stream is flushed and closed even when
            // compress throws, and the file handle is not left open.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    streamClosed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileCreated && bitmapCompressed && streamClosed;
    }

    /**
     * Missing keys read as 0, so counters such as coins, boosts and draft scores start from zero
     * on a fresh install.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getEarnedPacks() {
        return getInt("earnedPacks");
    }

    /**
     * Read-modify-write of the stored count: a stored 4 becomes 5.
     */
    public void putEarnedPack() {
        int packs = getEarnedPacks();
        putInt("earnedPacks", packs + 1);
    }

    public ArrayList<Integer> getListInt(String key) {
        // Splits the text written by putListInt on the shared separator and parses each piece. A
        // missing key gives an empty string, which splits to no pieces and so an empty list. Any
        // non-numeric piece throws NumberFormatException. For example, the text 3 and 7 joined by
        // the separator reads back as [3, 7].
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<String>(Arrays.asList(myList));
        ArrayList<Integer> newList = new ArrayList<Integer>();

        for (String item : arrayToList)
            newList.add(Integer.parseInt(item));

        return newList;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0);
    }

    public double getDouble(String key, double defaultValue) {
        // putDouble stores doubles as text. A missing key yields the empty string, which fails to
        // parse, so defaultValue comes back, as it does for any other unparsable text.
        String number = getString(key);
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public ArrayList<Double> getListDouble(String key) {
        // Same stored format as getListInt, parsed as doubles; one bad piece makes the whole call
        // throw.
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<String>(Arrays.asList(myList));
        ArrayList<Double> newList = new ArrayList<Double>();

        for (String item : arrayToList)
            newList.add(Double.parseDouble(item));

        return newList;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getRecord() {
        // Reads as "0-0-0" until putRecord stores a record.
        return preferences.getString("totalRecord", "0-0-0");
    }

    public ArrayList<String> getListString(String key) {
        // Base of most list getters here: a missing key gives an empty list, and the returned list
        // is new and mutable, so callers can add to it and write it back.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), "‚‗‚")));
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public ArrayList<Boolean> getListBoolean(String key) {
        ArrayList<String> myList = getListString(key);
        ArrayList<Boolean> newList = new ArrayList<Boolean>();

        for (String item : myList) {
            // Only the exact text "true" becomes true; every other piece reads as false.
            if (item.equals("true")) {
                newList.add(true);
            } else {
                newList.add(false);
            }
        }

        return newList;
    }

    /**
     * Each list item is one JSON document written by putListObject. An item stored as JSON null
     * comes back as a null element, which is how empty squad slots keep their positions.
     */
    public ArrayList<Object> getListObject(String key, Class<?> mClass) {
        Gson gson = new Gson();

        ArrayList<String> objStrings = getListString(key);
        ArrayList<Object> objects = new ArrayList<Object>();

        for (String jObString : objStrings) {
            Object value = gson.fromJson(jObString, mClass);
            objects.add(value);
        }
        return objects;
    }

    public <T> T getObject(String key, Class<T> classOfT) {
        String json = getString(key);
        // Gson turns the empty default string into null, and this method then throws
        // NullPointerException, so a missing object surfaces as an exception rather than a null
        // return.
        T value = new Gson().fromJson(json, classOfT);
        if (value == null)
            throw new NullPointerException();
        return value;
    }

    public String getBadge() {
        return getString("myBadge");
    }

    public Integer getBadgeInt() {
        return getInt("myBadgeInt");
    }

    public String getClubName() {
        return getString("myClubName");
    }

    public int getFormation() {
        return getInt("myFormation");
    }

    public HashMap<Integer, Integer> getmarketStock() {
        // A missing key gives an empty map instead of null, so callers can add entries on first
        // use without a check; the two club-player getters below follow the same rule.
        String json = getString("marketStock");
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        HashMap<Integer, Integer> map = new Gson().fromJson(json, type);
        return map == null ? new HashMap<>() : map;
    }

    public HashMap<Integer, Integer> getMyClubPlayers() {
        // Maps a player id to the number of copies owned, for ids of 37261 and above, as counted
        // by putPlayer.
        String json = getString("myClubPlayers");
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        HashMap<Integer, Integer> map = new Gson().fromJson(json, type);
        return map == null ? new HashMap<>() : map;
    }

    public HashMap<Integer, Integer> getMyClubPlayersRetro() {
        // Same copy counts as getMyClubPlayers, for ids below 37261.
        String json = getString("myClubPlayersRetro");
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        HashMap<Integer, Integer> map = new Gson().fromJson(json, type);
        return map == null ? new HashMap<>() : map;
    }

    public HashMap<String, Integer> getContracts(String key) {
        // Unlike the club-player maps, a missing key here throws NullPointerException instead of
        // returning an empty map; getCrests and getClubScorers behave the same way.
        String json = getString(key);
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        HashMap<String, Integer> map = new Gson().fromJson(json, type);
        if (map == null)
            throw new NullPointerException();
        return map;
    }

    public HashMap<String, String> getCrests(String key) {
        String json = getString(key);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = new Gson().fromJson(json, type);
        if (map == null)
            throw new NullPointerException();
        return map;
    }

    public ArrayList<String> getPacks() {
        return getListString("myPacks");
    }

    public HashMap getClubScorers(String key) {
        // Stored as a JSON object of string keys to boolean values.
        String json = getString(key);
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        HashMap<String, Boolean> map = new Gson().fromJson(json, type);
        if (map == null)
            throw new NullPointerException();
        return map;
    }

    public ArrayList<Integer> getSavedImages() {
        return getListInt("imagesSaved");
    }

    /**
     * Appends without a duplicate check, so saving the same id twice lists it twice; putSavedBadge
     * and putSavedLeague work the same way.
     */
    public void putSavedImage(int id) {
        ArrayList<Integer> oldList = getListInt("imagesSaved");
        oldList.add(id);
        putListInt("imagesSaved", oldList);
    }

    public ArrayList<Integer> getSavedBadges() {
        return getListInt("badgesSaved");
    }

    public void putSavedBadge(int id) {
        ArrayList<Integer> oldList = getListInt("badgesSaved");
        oldList.add(id);
        putListInt("badgesSaved", oldList);
    }

    public ArrayList<Integer> getSavedLeagues() {
        return getListInt("leaguesSaved");
    }

    public void putSavedLeague(int id) {
        ArrayList<Integer> oldList = getListInt("leaguesSaved");
        oldList.add(id);
        putListInt("leaguesSaved", oldList);
    }

    public SeasonObject getSeason() {
        String json = getString("currentSeason");
        // Throws NullPointerException until putSeason has stored a season.
        SeasonObject value = new Gson().fromJson(json, SeasonObject.class);
        if (value == null)
            throw new NullPointerException();
        return value;
    }

    public void putInt(String key, int value) {
        checkForNullKey(key);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get that follows sees the new value straight away.
        preferences.edit().putInt(key, value).apply();
    }

    public void putListInt(String key, ArrayList<Integer> intList) {
        checkForNullKey(key);
        Integer[] myIntList = intList.toArray(new Integer[intList.size()]);
        // Joined with the same separator getListInt splits on; an empty list stores the empty
        // string, which reads back as an empty list.
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myIntList)).apply();
    }

    /**
     * Adds one copy of the player to the club. Ids below 37261 are counted in the retro map and
     * all others in the main map. For example, an unowned id 40000 gets count 1 and a second call
     * makes it 2. A null player is ignored.
     */
    public void putPlayer(PlayerEntity p) {
        if (p == null)
            return;
        if (p.id < 37261) {
            HashMap<Integer, Integer> oldClubPlayers = getMyClubPlayersRetro();
            if (oldClubPlayers.keySet().contains(p.id)) {
                int oldInt = oldClubPlayers.get(p.id);
                oldClubPlayers.put(p.id, (oldInt + 1));
            } else {
                oldClubPlayers.put(p.id, 1);
            }
            putHashMap("myClubPlayersRetro", oldClubPlayers);
        } else {
            HashMap<Integer, Integer> oldClubPlayers = getMyClubPlayers();
            if (oldClubPlayers.keySet().contains(p.id)) {
                int oldInt = oldClubPlayers.get(p.id);
                oldClubPlayers.put(p.id, (oldInt + 1));
            } else {
                oldClubPlayers.put(p.id, 1);
            }
            putHashMap("myClubPlayers", oldClubPlayers);
        }
    }

    //methods for position changes
    public HashMap<Integer, String> getPositionChanges() {
        // Maps a player id to the position it was changed to; returns an empty map when nothing is
        // stored.
        String json = getString("positionChanges");
        Type type = new TypeToken<HashMap<Integer, String>>() {
        }.getType();
        HashMap<Integer, String> map = new Gson().fromJson(json, type);
        return map == null ? new HashMap<>() : map;
    }

    public ArrayList<Integer> getPositionChangeIds() {
        // Ids come out in HashMap key order, not in the order they were added.
        return new ArrayList<Integer>(getPositionChanges().keySet());
    }

    public void addPositionChange(int id, String position) {
        HashMap<Integer, String> map = getPositionChanges();
        // Adding a change for an id that already has one replaces the earlier position.
        map.put(id, position);
        putHashMap("positionChanges", map);
    }

    public void removePositionChange(int id) {
        HashMap<Integer, String> map = getPositionChanges();
        map.remove(id);
        putHashMap("positionChanges", map);
    }

    /**
     * On first use this builds one zero count per entry of ListsAndArrays.positionChanges, keyed 0
     * to n-1. That default is only returned, not saved, until an add or remove writes the map
     * back.
     */
    public HashMap<Integer, Integer> getPositionChangeItems() {
        String json = getString("positionChangeItems");
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        HashMap<Integer, Integer> map = new Gson().fromJson(json, type);
        if (map == null) {
            map = new HashMap<>();
            for (int i = 0; i < ListsAndArrays.positionChanges.length; i++) {
                map.put(i, 0);
            }
        }
        return map;
    }

    public void addPositionChangeItem(int id) {
        HashMap<Integer, Integer> map = getPositionChangeItems();
        // The id must already be a key. Otherwise get returns null and unboxing it throws
        // NullPointerException; with the default map, that means 0 to positionChanges length minus
        // one.
        map.put(id, map.get(id) + 1);
        putHashMap("positionChangeItems", map);
    }

    public void removePositionChangeItem(int id) {
        HashMap<Integer, Integer> map = getPositionChangeItems();
        // Same key rule as addPositionChangeItem; the stored count is lowered by one as it stands.
        map.put(id, map.get(id) - 1);
        putHashMap("positionChangeItems", map);
    }


    //for SBCs
    public void putSBCCompleted(int id) {
        // The flag is stored under the id's plain decimal text, so id 12 uses the key "12"; ids
        // never set read as false.
        putBoolean(String.valueOf(id), true);
    }

    public boolean getSBCCompleted(int id) {
        return getBoolean(String.valueOf(id));
    }

    public void removeSBCCompleted(int id) {
        // Writes false instead of deleting the key; getSBCCompleted treats both the same.
        putBoolean(String.valueOf(id), false);
    }

    public void putDraftChallengeCompleted(int id) {
        // Counts completions per challenge: the first completion of challenge 5 stores 1 under
        // "draftChallenge_5", the next stores 2.
        putInt("draftChallenge_" + id, getDraftChallengeNumber(id) + 1);
    }

    public int getDraftChallengeNumber(int id) {
        return getInt("draftChallenge_" + id);
    }

    public void putPlayer(Integer id) {
        // Same counting as the PlayerEntity overload, for a bare id; a null id throws when it is
        // unboxed for the comparison.
        if (id < 37261) {
            HashMap<Integer, Integer> oldClubPlayers = getMyClubPlayersRetro();
            if (oldClubPlayers.containsKey(id)) {
                int oldInt = oldClubPlayers.get(id);
                oldClubPlayers.put(id, (oldInt) + 1);
            } else {
                oldClubPlayers.put(id, 1);
            }
            putHashMap("myClubPlayersRetro", oldClubPlayers);
        } else {
            HashMap<Integer, Integer> oldClubPlayers = getMyClubPlayers();
            if (oldClubPlayers.containsKey(id)) {
                int oldInt = oldClubPlayers.get(id);
                oldClubPlayers.put(id, (oldInt) + 1);
            } else {
                oldClubPlayers.put(id, 1);
            }
            putHashMap("myClubPlayers", oldClubPlayers);
        }
    }

    /**
     * Takes one copy of the player out of the club. An id that is not owned leaves the map
     * unchanged, but the map is still written back.
     */
    public void removePlayer(Integer id) {
        if (id < 37261) {
            HashMap<Integer, Integer> oldClubPlayers = getMyClubPlayersRetro();
            if (oldClubPlayers.containsKey(id)) {
                int remaining = oldClubPlayers.get(id);
                // A count of 1 means this was the last copy, so the entry and its position change
                // are dropped; a count of 3 just becomes 2.
                if (remaining < 2) {
                    oldClubPlayers.remove(id);
                    removePositionChange(id);
                } else
                    oldClubPlayers.put(id, (remaining) - 1);
            }
            putHashMap("myClubPlayersRetro", oldClubPlayers);
        } else {
            HashMap<Integer, Integer> oldClubPlayers = getMyClubPlayers();
            if (oldClubPlayers.containsKey(id)) {
                int remaining = oldClubPlayers.get(id);
                if (remaining < 2) {
                    oldClubPlayers.remove(id);
                    removePositionChange(id);
                    //if there are any sneaky players to delete from squads
                    ArrayList<String> squadsCopy = getSquadList();
                    int size = squadsCopy.size();
                    for (int i = 0; i < size; i++) {
                        SquadObject currentSquad = (SquadObject) getSquad(i);
                        // Expects each saved squad to hold at least 23 slots; a shorter list
                        // throws IndexOutOfBoundsException.
                        for (int j = 0; j < 23; j++) {
                            Object obj = currentSquad.players.get(j);
                            // Slots hold generic objects parsed by Gson, so each one is turned
                            // back into JSON and read as a PlayerEntity to get its id. Null slots
                            // come back null and are skipped.
                            String json = new Gson().toJson(obj);
                            PlayerEntity player = new Gson().fromJson(json, new TypeToken<PlayerEntity>() {
                            }.getType());
                            if (player != null && player.id.equals(id))
                                currentSquad.players.set(j, null);
                        }
                        // Every saved squad is written back, whether or not a slot changed.
                        putObject("squad" + i, currentSquad);
                    }
                    // The active squad must also have at least 23 entries. Matching slots become
                    // null, and putListObject stores null as JSON null, so the other players keep
                    // their positions.
                    ArrayList<PlayerEntity> currentSquad = getActiveSquad();
                    ArrayList<Object> newSquad = new ArrayList<>();
                    for (int i = 0; i < 23; i++) {
                        if (currentSquad.get(i) == null)
                            newSquad.add(null);
                        else {
                            PlayerEntity latestPlayer = currentSquad.get(i);
                            if (latestPlayer.id.equals(id))
                                newSquad.add(null);
                            else
                                newSquad.add(currentSquad.get(i));
                        }
                    }
                    putActiveSquad(newSquad);
                } else
                    oldClubPlayers.put(id, (remaining) - 1);
            }
            putHashMap("myClubPlayers", oldClubPlayers);
        }
    }

    public void setLiveDraftChallenges(ArrayList<DraftChallengeEntity> challenges) {
        // Copied into an Object list because putListObject takes ArrayList<Object>.
        putListObject("liveDraftChallenges", new ArrayList<>(challenges));
    }

    public ArrayList<DraftChallengeEntity> getLiveDraftChallenges() {
        ArrayList<Object> objs = getListObject("liveDraftChallenges", DraftChallengeEntity.class);
        ArrayList<DraftChallengeEntity> newList = new ArrayList<DraftChallengeEntity>();
        for (Object obj : objs) {
            // Each item was parsed as DraftChallengeEntity by getListObject, so the cast holds;
            // null items stay null.
            DraftChallengeEntity p = (DraftChallengeEntity) obj;
            newList.add(p);

        }
        return newList;
    }

    public void addBoosts(int amount) {
        // Adds any int amount to the stored count, so a negative amount lowers it.
        putInt("boosts", getInt("boosts") + amount);
    }

    public int getBoosts() {
        return getInt("boosts");
    }

    public boolean unlimitedBoosts() {
        // This flag is kept apart from the count returned by getBoosts.
        return getBoolean("unlimitedboosts");
    }

    public void giveUnlimitedBoosts(boolean b) {
        putBoolean("unlimitedboosts", b);
    }

    public void putPack(String id) {
        ArrayList<String> packs = getListString("myPacks");
        // New packs go in at index 0, so the stored list runs newest first.
        packs.add(0, id);
        putListString("myPacks", packs);
    }

    public void removePack(int i) {
        ArrayList<String> packs = getListString("myPacks");
        // Indexes at or past the end are ignored and nothing is written.
        if (packs.size() > i) {
            packs.remove(i);
            putListString("myPacks", packs);
        }
    }

    public void removePack(String p) {
        ArrayList<String> packs = getListString("myPacks");
        // Removes only the first matching pack id; when there is no match, the unchanged list is
        // still written back.
        packs.remove(p);
        putListString("myPacks", packs);
    }

    public ArrayList<Object> getTransferList() {
        return getListObject("transferList", TransferItem.class);
    }

    public void addToTransferList(TransferItem item) {
        // A zero price takes one copy out of the club before the item is listed; any other price
        // leaves the club counts as they are.
        if (item.price == 0) {
            removePlayer(item.id);
        }
        ArrayList<Object> list = getTransferList();
        list.add(item);
        putListObject("transferList", list);
    }

    public void addToTransferList(int aud, int price) {
        // Same rule as the TransferItem overload, with the item built from the id and price.
        if (price == 0) {
            removePlayer(aud);
        }
        TransferItem item = new TransferItem(aud, price);
        ArrayList<Object> list = getTransferList();
        list.add(item);
        putListObject("transferList", list);
    }

    public void removeFromTransferList(int aud) {
        ArrayList<Object> list = getTransferList();
        // ArrayList.remove(int) removes by position, so aud acts as an index into the transfer
        // list, and an out-of-range value throws IndexOutOfBoundsException.
        list.remove(aud);
        putListObject("transferList", list);
    }

    public ArrayList<Object> getSoldList() {
        return getListObject("soldList", TransferItem.class);
    }

    public void addToSellingList(FirebaseBid bid) {
        ArrayList<Object> list = getSellingList();
        // Bids are stored as JSON, and removeFromSellingList later matches them by firebaseID.
        list.add(bid);
        putListObject("sellingList", list);
    }

    public ArrayList<Object> getSellingList() {
        return getListObject("sellingList", FirebaseBid.class);
    }

    public void removeFromSellingList(FirebaseBid b) {
        ArrayList<Object> list = getSellingList();
        // Matches on firebaseID and removes only the first match. Breaking right after the remove
        // keeps the loop from going on over a list it has just changed.
        for (Object o : list)
            if (b.firebaseID.equals(((FirebaseBid) o).firebaseID)) {
                list.remove(o);
                break;
            }
        putListObject("sellingList", list);
    }

    public void clearSellingList() {
        ArrayList<Object> list = new ArrayList<Object>();
        putListObject("sellingList", list);
    }

    /**
     * Items held by the transfer list, counted as every other caller counts them: available,
     * selling and sold.
     */
    public int getTransferListSize() {
        // For example, 2 listed items, 1 bid and 3 sold items give 6.
        return getTransferList().size() + getSellingList().size() + getSoldList().size();
    }

    public int getNumberSelling() {
        // Counts only the selling part of getTransferListSize.
        return getSellingList().size();
    }

    // Counts are derived from the lists the callers already change, so there is no counter to change.
    public void changeTransferListSize(int change) {
    }

    public void changeNumberSelling(int change) {
    }

    public ArrayList<Integer> getNewItems() {
        // Ids of new items in the order added; duplicates are kept.
        return getListInt("newItems");
    }

    public void addNewItem(Integer id) {
        ArrayList<Integer> list = getNewItems();
        list.add(id);
        putListInt("newItems", list);
    }

    public void clearNewItems() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        putListInt("newItems", list);
    }

    public boolean getNewSold() {
        // Reads false until setNewSold stores true.
        return getBoolean("newSold");
    }

    public void setNewSold(boolean b) {
        putBoolean("newSold", b);
    }

    public void addToSoldList(TransferItem item) {
        ArrayList<Object> list = getSoldList();
        list.add(item);
        // The sale price is credited to coins when the item enters the sold list; removing it from
        // that list later does not take the coins back.
        addCoins(item.price);
        putListObject("soldList", list);
    }

    public void addToSoldList(int aud, int price) {
        // Same as the TransferItem overload: the price is credited when the item is added.
        TransferItem item = new TransferItem(aud, price);
        ArrayList<Object> list = getSoldList();
        list.add(item);
        addCoins(price);
        putListObject("soldList", list);
    }

    public void removeFromSoldList(int i) {
        ArrayList<Object> list = getSoldList();
        // Indexes outside 0 to size-1 are ignored and nothing is written.
        if (i < list.size() && i >= 0) {
            list.remove(i);
            putListObject("soldList", list);
        }
    }

    public void clearSoldList() {
        ArrayList<Object> list = getSoldList();
        list.clear();
        putListObject("soldList", list);
    }

    public void putBestDraft(int best) {
        // Stores the value as given, with no comparison to the old one, so the caller decides
        // whether it is a new best; the retro and online variants below do the same.
        putInt("bestDraft", best);
    }

    public int getBestDraft() {
        return getInt("bestDraft");
    }

    public void putBestRetroDraft(int best) {
        putInt("bestRetroDraft", best);
    }

    public int getBestRetroDraft() {
        return getInt("bestRetroDraft");
    }

    public void putBestOnlineDraft(int best) {
        putInt("bestOnlineDraft", best);
    }

    public int getBestOnlineDraft() {
        return getInt("bestOnlineDraft");
    }

    /**
     * Typed version of getListObject for the active squad; slots stored as JSON null come back as
     * null entries.
     */
    public ArrayList<PlayerEntity> getActiveSquad() {
        Gson gson = new Gson();

        ArrayList<String> objStrings = getListString("activeSquad");
        ArrayList<PlayerEntity> objects = new ArrayList<PlayerEntity>();

        for (String jObString : objStrings) {
            PlayerEntity value = gson.fromJson(jObString, PlayerEntity.class);
            objects.add(value);
        }
        return objects;
    }

    public ArrayList<Boolean> getEuroBooleans() {
        ArrayList<Boolean> list = getListBoolean("euros");
        // The first call seeds and saves 24 false values, so later calls find a 24-entry list.
        if (list.size() == 0) {
            //24 booleans
            for (int i = 0; i < 24; i++) {
                list.add(false);
            }
            putListBoolean("euros", list);
        }
        return list;
    }

    public void putActiveSquad(ArrayList<Object> objArray) {
        // Each entry is serialized separately, so PlayerEntity objects and null slots can be mixed
        // in one list.
        putListObject("activeSquad", objArray);
    }

    /**
     * Deletes squad num and closes the gap. For example, with squads 0 to 3, active squad 3 and
     * num 1: the active index becomes 2, squad2 moves to squad1, squad3 moves to squad2, key
     * squad3 is removed and name 1 is dropped.
     */
    public void deleteSquad(int num) {
        ArrayList<String> squadList = getSquadList();
        int currentNum = getActiveNum();
        if (num == currentNum) {
            //the active squad cannot be deleted
            return;
        } else {
            int newNum = currentNum;
            // Squads after the deleted one shift down by one, so the active index only moves when
            // it was after num.
            if (currentNum > num) {
                newNum = currentNum - 1;
            }
            putActiveNumber(newNum);
        }
        //move up every squad
        for (int i = num + 1; i < squadList.size(); i++) {
            SquadObject si = (SquadObject) getSquad(i);
            putObject("squad" + (i - 1), si);
        }
        //delete last squad
        remove("squad" + (squadList.size() - 1));
        squadList.remove(num);
        putSquadList(squadList);
    }

    public void putSquad(Object obj) {
        ArrayList<String> squadList = getSquadList();
        String name = ((SquadObject) obj).name;
        // The key suffix is the name list's current size, so squad i's stored object and its name
        // share index i. The object must be a SquadObject, or the cast throws ClassCastException.
        putObject("squad" + (squadList.size()), (SquadObject) obj);
        squadList.add(name);
        putSquadList(squadList);
    }

    public ArrayList<String> getSquadList() {
        return getListString("squadList");
    }

    public void putSquadList(ArrayList<String> list) {
        putListString("squadList", list);
    }

    public void putActiveNumber(int n) {
        putInt("activeNumber", n);
    }

    public int getActiveNum() {
        return getInt("activeNumber");
    }

    public Object getSquad(int i) {
        ArrayList<String> squadListCopy = getSquadList();
        // Returns null past the end of the name list; within range, getObject throws if the squad
        // key itself is missing.
        if (i >= squadListCopy.size()) {
            return null;
        }
        return (Object) getObject("squad" + i, SquadObject.class);
    }

    public void putBadge(String b) {
        putString("myBadge", b);
    }

    public void putBadgeInt(int b) {
        putInt("myBadgeInt", b);
    }

    public void putClubName(String b) {
        putString("myClubName", b);
    }

    public void putFormation(int b) {
        putInt("myFormation", b);
    }

    public void putRecord(String r) {
        putString("totalRecord", r);
    }

    public int getCoins() {
        return getInt("myCoins");
    }

    public void putCoins(int b) {
        putInt("myCoins", b);
    }

    public void addCoins(int b) {
        int current = getCoins();
        // Read-modify-write of the balance: 500 coins plus 200 stores 700.
        putInt("myCoins", current + b);
    }

    public void removeCoins(int b) {
        int current = getCoins();
        // Subtracts the amount from the stored balance, e.g. 700 minus 200 stores 500.
        putInt("myCoins", current - b);
    }

    public void setEuroPackResetTime(long time) {
        putLong("euroPackTime", time);
    }

    public long getEuroPackResetTime() {
        // Reads as 0 until a reset time has been stored.
        return getLong("euroPackTime", 0);
    }

    public void resetEuroPacks() {
        // Sets the count back to 3; the reset time is kept separately through setEuroPackResetTime
        // for callers to compare.
        putInt("euroPacksLeft", 3);
    }

    public int getEuroPacks() {
        return getInt("euroPacksLeft");
    }

    public void useEuroPack() {
        // Lowers the stored count by one: after a reset to 3, two uses leave 1.
        putInt("euroPacksLeft", getEuroPacks() - 1);
    }

    public void setSpinResetTime(long time) {
        putLong("spinTime", time);
    }

    public long getSpinResetTime() {
        return getLong("spinTime", 0);
    }

    public void resetSpins() {
        // Same pattern as the euro packs: 3 spins after a reset, and useSpin lowers the count by
        // one.
        putInt("spinsLeft", 3);
    }

    public int getSpins() {
        return getInt("spinsLeft");
    }

    public void useSpin() {
        putInt("spinsLeft", getSpins() - 1);
    }

    public int getPoints() {
        return getInt("myPoints");
    }

    public void putPoints(int b) {
        putInt("myPoints", b);
    }

    public void addPoints(int b) {
        // Read-modify-write of the points total, as with addCoins.
        int current = getPoints();
        putInt("myPoints", current + b);
    }

    public void removePoints(int b) {
        int current = getPoints();
        putInt("myPoints", current - b);
    }


    public void putLong(String key, long value) {
        checkForNullKey(key);
        preferences.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        checkForNullKey(key);
        preferences.edit().putFloat(key, value).apply();
    }

    public void putDouble(String key, double value) {
        checkForNullKey(key);
        // Preferences have no double type, so the value is stored as text that getDouble parses
        // back, e.g. 0.1 is stored as "0.1".
        putString(key, String.valueOf(value));
    }

    public void putListDouble(String key, ArrayList<Double> doubleList) {
        checkForNullKey(key);
        Double[] myDoubleList = doubleList.toArray(new Double[doubleList.size()]);
        // Joined with the same separator that getListDouble splits on.
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myDoubleList)).apply();
    }

    public void putString(String key, String value) {
        checkForNullKey(key);
        // A null value throws NullPointerException before anything is written.
        checkForNullValue(value);
        preferences.edit().putString(key, value).apply();
    }

    public void putListString(String key, ArrayList<String> stringList) {
        checkForNullKey(key);
        String[] myStringList = stringList.toArray(new String[stringList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }

    public void putBoolean(String key, boolean value) {
        checkForNullKey(key);
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putListBoolean(String key, ArrayList<Boolean> boolList) {
        checkForNullKey(key);
        ArrayList<String> newList = new ArrayList<String>();
        for (Boolean item : boolList) {
            // Written as "true" or "false" text so getListBoolean can read it back; a null element
            // throws when unboxed.
            if (item) {
                newList.add("true");
            } else {
                newList.add("false");
            }
        }
        putListString(key, newList);
    }

    public void putObject(String key, Object obj) {
        checkForNullKey(key);
        Gson gson = new Gson();
        // Stores whatever JSON Gson makes of obj. A null obj stores the text "null", which
        // getObject reads back as null and turns into an exception.
        putString(key, gson.toJson(obj));
    }

    public XPObject getXPObject() {
        String json = getString("myXP");
        XPObject value = new Gson().fromJson(json, XPObject.class);
        if (value == null)
            throw new NullPointerException();
        return value;
    }

    public void addXP(int amount) {
        XPObject oldXP = getXPObject();
        // Needs an XP object already stored, since getXPObject throws otherwise; the total is
        // raised by amount and saved again.
        oldXP.xp = oldXP.xp + amount;
        putXPObject(oldXP);
    }

    public void putXPObject(XPObject object) {
        checkForNullKey("myXP");
        String json = new Gson().toJson(object);
        putString("myXP", json);
    }

    public void putOnlineDraftObject(OnlineDraftObject object) {
        checkForNullKey("myXP");
        String json = new Gson().toJson(object);
        // Read back by getOnlineDraftObject from the same key.
        putString("onlineDraftObject", json);
    }

    public OnlineDraftObject getOnlineDraftObject() {
        String json = getString("onlineDraftObject");
        OnlineDraftObject object = new Gson().fromJson(json, OnlineDraftObject.class);
        // Throws NullPointerException when no online draft object has been stored.
        if (object == null)
            throw new NullPointerException();
        return object;
    }

    public void putSeason(SeasonObject object) {
        checkForNullKey("currentSeason");
        String json = new Gson().toJson(object);
        putString("currentSeason", json);
    }

    public void putHashMap(String key, HashMap hMap) {
        checkForNullKey(key);
        // Map keys become JSON strings in the stored text; the TypeToken-based getters turn them
        // back into Integer or String keys.
        String json = new Gson().toJson(hMap);
        putString(key, json);
    }

    public void putListObject(String key, ArrayList<Object> objArray) {
        checkForNullKey(key);
        Gson gson = new Gson();
        ArrayList<String> objStrings = new ArrayList<String>();
        // Each element becomes its own JSON document, and a null element becomes JSON null, before
        // the texts are joined into one string.
        for (Object obj : objArray) {
            objStrings.add(gson.toJson(obj));
        }
        putListString(key, objStrings);
    }

    public void putCurrentOnlineDraft(String draftID) {
        putString("currentOnlineDraft", draftID);
    }

    public String getCurrentOnlineDraft() {
        return getString("currentOnlineDraft");
    }

    public void putLatestPlayersUpdate(Timestamp t) {
        // Stored through Gson like any other object; getLatestPlayersUpdate throws if nothing has
        // been stored yet.
        putObject("latestPlayersUpdate", t);
    }

    public Timestamp getLatestPlayersUpdate() {
        return getObject("latestPlayersUpdate", Timestamp.class);
    }

    public void putIsHomePlayer(boolean isHome) {
        putBoolean("isHomePlayer", isHome);
    }

    public boolean getIsHomePlayer() {
        return getBoolean("isHomePlayer");
    }

    public void putReferralCode(String code) {
        putString("referralCode", code);
    }

    public String getReferralCode() {
        return getString("referralCode");
    }

    public void putUserFlag(String flag) {
        putString("userFlag", flag);
    }

    public String getUserFlag() {
        return getString("userFlag");
    }

    public void remove(String key) {
        // Removes a single key; deleteSquad uses this to drop the highest squad key.
        preferences.edit().remove(key).apply();
    }

    public boolean deleteImage(String path) {
        return new File(path).delete();
    }

    public void clear() {
        // Erases every stored entry, including coins, squads and club players.
        preferences.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static boolean isExternalStorageWritable() {

        String state = Environment.getExternalStorageState();
        // Writable only when the state is fully mounted.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static boolean isExternalStorageReadable() {

        String state = Environment.getExternalStorageState();
        // Readable when mounted, including read-only mounts.
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    public void checkForNullKey(String key) {
        // The put methods call this so a null key fails before any editor is opened.
        if (key == null) {
            throw new NullPointerException();
        }
    }

    public void checkForNullValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public String getSavedImagePath() {
        // Holds only the path from the latest successful putImage; it is empty until one has
        // happened.
        return lastImagePath;
    }
}
