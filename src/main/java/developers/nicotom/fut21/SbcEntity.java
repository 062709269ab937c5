/*
 * Describes one row of the SbcDatabase21 table, with one public field per column that Room reads
 * into and writes from. Each field is bound to its column by its ColumnInfo name, not by
 * declaration order, so the fields can be grouped differently from the table's column order.
 */
package developers.nicotom.fut21;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SbcDatabase21")
public class SbcEntity {

    /**
     * ID is the table's key and its only non-null column. The other boxed fields may hold null,
     * mirroring the NOT NULL flags Room validates on open.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ID")
    public Integer id;

    /**
     * A column name changed here must be changed in SbcDatabase_Impl's CREATE statement and
     * validation map too, or existing files fail schema validation.
     */
    @ColumnInfo(name = "MasterName")
    public String masterName;
    @ColumnInfo(name = "Name")
    public String name;
    @ColumnInfo(name = "MasterReward")
    public String masterReward;
    @ColumnInfo(name = "Reward")
    public String reward;

    @ColumnInfo(name = "Chemistry")
    public Integer chemistry;
    @ColumnInfo(name = "Rating")
    public Integer rating;
    @ColumnInfo(name = "NumberOfPlayers")
    public Integer numberOfPlayers;
    @ColumnInfo(name = "Rares")
    public Integer rares;
    @ColumnInfo(name = "Leagues")
    public Integer leagues;
    @ColumnInfo(name = "Nations")
    public Integer nations;
    @ColumnInfo(name = "Clubs")
    public Integer clubs;

    @ColumnInfo(name = "Formation")
    public Integer formation;

    @ColumnInfo(name = "Category")
    public String category;

    @ColumnInfo(name = "Repeatable")
    public Integer repeatable;

    @ColumnInfo(name = "Year1")
    public Integer year1;
    @ColumnInfo(name = "Year1Num")
    public Integer year1Num;
    @ColumnInfo(name = "Year2")
    public Integer year2;
    @ColumnInfo(name = "Year2Num")
    public Integer year2Num;

    @ColumnInfo(name = "FromOneLeague")
    public Integer fromOneLeague;
    @ColumnInfo(name = "FromOneNation")
    public Integer fromOneNation;
    @ColumnInfo(name = "FromOneClub")
    public Integer fromOneClub;

    @ColumnInfo(name = "SpecificLeague")
    public Integer specificLeague;
    @ColumnInfo(name = "SpecificNation")
    public Integer specificNation;
    @ColumnInfo(name = "SpecificClub")
    public Integer specificClub;

    @ColumnInfo(name = "SpecificLeagueNum")
    public Integer specificLeagueNum;
    @ColumnInfo(name = "SpecificNationNum")
    public Integer specificNationNum;
    @ColumnInfo(name = "SpecificClubNum")
    public Integer specificClubNum;

    @ColumnInfo(name = "CardtypeOne")
    public String cardtypeOne;
    @ColumnInfo(name = "CardtypeOneNum")
    public Integer cardtypeOneNum;

    @ColumnInfo(name = "CardtypeTwo")
    public String cardtypeTwo;
    @ColumnInfo(name = "CardtypeTwoNum")
    public Integer cardtypeTwoNum;

    /**
     * The package-private no-arg constructor lets Room's DAO code in this package create instances
     * and then fill the public fields.
     */
    SbcEntity() {}

}
