package developers.nicotom.fut21;

/**
 * ISO 3166 alpha-2 country codes with the game's nation id, the number of that nation's flag_<id>
 * drawable. GB maps to England, as a location cannot tell the home nations apart.
 */
public enum CountryCode {
    AL(1), AD(2), AM(3), AT(4), AZ(5), BY(6), BE(7), BA(8), BG(9), HR(10), CY(11), CZ(12), DK(13),
    GB(14), ME(15), FO(16), FI(17), FR(18), MK(19), GE(20), DE(21), GR(22), HU(23), IS(24), IE(25),
    IL(26), IT(27), LV(28), LI(29), LT(30), LU(31), MT(32), MD(33), NL(34), NO(36), PL(37), PT(38),
    RO(39), RU(40), SM(41), SK(43), SI(44), ES(45), SE(46), CH(47), TR(48), UA(49), RS(51),
    AR(52), BO(53), BR(54), CL(55), CO(56), EC(57), PY(58), PE(59), UY(60), VE(61),
    CA(70), CR(72), JM(82), MX(83), PA(87), US(95),
    DZ(97), AO(98), CM(103), CI(108), CD(110), EG(111), GH(117), GN(118), ML(126), MA(129),
    NG(133), SN(136), ZA(140), TN(145),
    CN(155), IN(159), IR(161), JP(163), KR(167), SA(183), AU(195), NZ(198);

    private final int flagId;

    CountryCode(int flagId) {
        this.flagId = flagId;
    }

    public int getFlagId() {
        return flagId;
    }

    /**
     * Returns null for a code the table does not hold.
     */
    public static CountryCode getByAlpha2Code(String code) {
        for (CountryCode countryCode : values())
            if (countryCode.name().equals(code))
                return countryCode;
        return null;
    }
}
