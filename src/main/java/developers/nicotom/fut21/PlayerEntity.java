/*
 * One card row of the playerDatabase table, with boxed fields so each column may be null. Identity
 * rests on id alone: equals also accepts a Player with the same id, and hashCode follows id. The
 * two static comparators sort cards by rating.
 */
package developers.nicotom.fut21;

import java.util.Comparator;

public class PlayerEntity {

    public Integer id;

    public Integer year;

    public Integer league;

    public Integer club;

    public Integer nation;

    public Integer rating;

    public Integer rating1;

    public Integer rating2;

    public Integer rating3;

    public Integer rating4;

    public Integer rating5;

    public Integer rating6;

    public String fullName;

    public String shortName;

    public String cardName;

    public String position;

    public String cardType;

    /**
     * Leaves every field null for the caller to fill one by one.
     */
    PlayerEntity(){

    }

    PlayerEntity(Integer id, Integer year, Integer league, Integer club, Integer nation, Integer rating, Integer rating1, Integer rating2, Integer rating3, Integer rating4, Integer rating5, Integer rating6,
        String fullName, String shortName ,String cardName, String position, String cardType) {
        this.id = id;
        this.year = year;
        this.league = league;
        this.club = club;
        this.nation = nation;
        this.rating = rating;
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
        this.rating6 = rating6;
        this.fullName = fullName;
        this.shortName = shortName;
        this.cardName = cardName;
        this.position = position;
        this.cardType = cardType;
    }

    /**
     * The other object's id is dereferenced, so it must be non-null whenever the class matches.
     * Exact class checks mean a subclass instance never compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj==null)
            return false;
        else if(obj.getClass()==PlayerEntity.class)
            return ((PlayerEntity) obj).id.equals(id);
        else if(obj.getClass()==Player.class)
            return (((Player) obj).id.equals(id));
        else
            return false;
    }

    /**
     * Case-sensitive match on fullName; returns false when either name or the other card is
     * missing.
     */
    public boolean sameName(PlayerEntity p){
        if(fullName==null)
            return false;
        if(p==null)
            return false;
        else return fullName.equals(p.fullName);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Both ratings are unboxed, so neither may be null. With ratings 85 and 90, playerComparator
     * returns 90 - 85 = 5, which puts the 90 first (descending); the reverse comparator sorts
     * ascending.
     */
    public static Comparator<PlayerEntity> playerComparator = (p1, p2) -> (p2.rating- p1.rating);
    public static Comparator<PlayerEntity> playerComparatorReverse = (p1, p2) -> (p1.rating- p2.rating);
}
