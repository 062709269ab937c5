package developers.nicotom.fut21;

import java.util.HashMap;

/**
 * The game's fixed tables: names of leagues, clubs and nations, positions and position changes,
 * formations with their chemistry, link, draft, coordinate and match-side tables, euro stars,
 * new-card pages and prices.
 */
public class ListsAndArrays {

    // ==== NAMES AND IDS (leagues, clubs, nations, euro stars, new cards, club table) ====
    // ==== END NAMES AND IDS ====

    // ==== FORMATIONS, POSITIONS AND PRICES ====
    // ==== END FORMATIONS, POSITIONS AND PRICES ====
}
