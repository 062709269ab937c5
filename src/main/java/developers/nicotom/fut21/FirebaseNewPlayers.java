/*
 * Holds one new-players announcement read from a Firestore document: 23 card ids, a title, a
 * description and an update number. buildFromOnlineData maps the fields p1 to p23 onto player1 to
 * player23 in order and "updatenumber" onto newCardsUpdateNumber. It returns null when any of
 * those numeric fields is missing, and callers must handle that null.
 */
package developers.nicotom.fut21;

import com.google.firebase.firestore.QueryDocumentSnapshot;

public class FirebaseNewPlayers {
    public int player1;
    public int player2;
    public int player3;
    public int player4;
    public int player5;
    public int player6;
    public int player7;
    public int player8;
    public int player9;
    public int player10;
    public int player11;
    public int player12;
    public int player13;
    public int player14;
    public int player15;
    public int player16;
    public int player17;
    public int player18;
    public int player19;
    public int player20;
    public int player21;
    public int player22;
    public int player23;
    public String title;
    /**
     * The capitalised name matches the "Description" key read from Firestore.
     */
    public String Description;
    public int newCardsUpdateNumber;

    /**
     * Parameter order follows the field order, so player n receives the value of document field
     * pn.
     */
    public FirebaseNewPlayers(int player1, int player2, int player3, int player4, int player5, int player6,
                              int player7, int player8, int player9, int player10, int player11, int player12,
                              int player13, int player14, int player15, int player16, int player17, int player18,
                              int player19, int player20, int player21, int player22, int player23, String title,
                              String description, int newCardsUpdateNumber) {
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
        this.player4 = player4;
        this.player5 = player5;
        this.player6 = player6;
        this.player7 = player7;
        this.player8 = player8;
        this.player9 = player9;
        this.player10 = player10;
        this.player11 = player11;
        this.player12 = player12;
        this.player13 = player13;
        this.player14 = player14;
        this.player15 = player15;
        this.player16 = player16;
        this.player17 = player17;
        this.player18 = player18;
        this.player19 = player19;
        this.player20 = player20;
        this.player21 = player21;
        this.player22 = player22;
        this.player23 = player23;
        this.title = title;
        // No this prefix is needed because the field and the parameter differ in the case of their
        // first letter.
        Description = description;
        this.newCardsUpdateNumber = newCardsUpdateNumber;
    }

    /**
     * getLong returns a Long, and intValue on a missing field's null throws NullPointerException,
     * which the catch turns into a null result. title and Description may be null without failing.
     */
    public static FirebaseNewPlayers buildFromOnlineData(QueryDocumentSnapshot document) {
        try {
            return new FirebaseNewPlayers(
                    document.getLong("p1").intValue(),
                    document.getLong("p2").intValue(),
                    document.getLong("p3").intValue(),
                    document.getLong("p4").intValue(),
                    document.getLong("p5").intValue(),
                    document.getLong("p6").intValue(),
                    document.getLong("p7").intValue(),
                    document.getLong("p8").intValue(),
                    document.getLong("p9").intValue(),
                    document.getLong("p10").intValue(),
                    document.getLong("p11").intValue(),
                    document.getLong("p12").intValue(),
                    document.getLong("p13").intValue(),
                    document.getLong("p14").intValue(),
                    document.getLong("p15").intValue(),
                    document.getLong("p16").intValue(),
                    document.getLong("p17").intValue(),
                    document.getLong("p18").intValue(),
                    document.getLong("p19").intValue(),
                    document.getLong("p20").intValue(),
                    document.getLong("p21").intValue(),
                    document.getLong("p22").intValue(),
                    document.getLong("p23").intValue(),
                    document.getString("title"),
                    document.getString("Description"),
                    document.getLong("updatenumber").intValue()
            );
        } catch (NullPointerException e) {
            return null;
        }
    }
}
