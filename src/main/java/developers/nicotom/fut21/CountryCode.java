/*
 * Maps two-letter country codes to one int per constant and finds a constant by its name.
 */
package developers.nicotom.fut21;

/**
 * ISO 3166 alpha-2 country codes with the game's nation id, the number of that nation's flag_<id>
 * drawable and of its players' nation in the players database. GB maps to England, as a location
 * cannot tell the home nations apart. NONE (id 0, no flag drawable) stands for a country the game
 * has no flag for: the flag views then show nothing, as before a location is known.
 */
public enum CountryCode {
    AL(1), AD(2), AM(3), AT(4), AZ(5), BY(6), BE(7), BA(8), BG(9), HR(10), CY(11), CZ(12), DK(13),
    GB(14), ME(15), FO(16), FI(17), FR(18), MK(19), GE(20), DE(21), GR(22), HU(23), IS(24), IE(25),
    IL(26), IT(27), LV(28), LI(29), LT(30), LU(31), MT(32), MD(33), NL(34), NO(36), PL(37), PT(38),
    RO(39), RU(40), SM(41), SK(43), SI(44), ES(45), SE(46), CH(47), TR(48), UA(49), RS(71),
    AR(51), BO(73), BR(52), CL(53), CO(54), EC(70), PY(74), PE(75), UY(55), VE(76),
    CA(58), CR(72), JM(82), MX(56), PA(87), US(57),
    DZ(69), AO(98), CM(65), CI(68), CD(110), EG(67), GH(64), GN(118), ML(126), MA(66),
    NG(62), SN(63), ZA(140), TN(145),
    CN(155), IN(159), IR(161), JP(59), KR(60), SA(183), AU(61), NZ(198), NONE(0);

    /**
     * Fixed per constant. The ids are not in declaration order, and some numbers, such as 35, 42
     * and 50, have no constant.
     */
    private final int flagId;

    CountryCode(int flagId) {
        this.flagId = flagId;
    }

    public int getFlagId() {
        return flagId;
    }

    /**
     * Returns NONE for a code the table does not hold.
     */
    public static CountryCode getByAlpha2Code(String code) {
        // A linear, case-sensitive scan over values(): "DE" gives DE, while "de" or null gives
        // NONE, since name() never equals either.
        for (CountryCode countryCode : values())
            if (countryCode.name().equals(code))
                return countryCode;
        return NONE;
    }
}
