/* Stand-in for BadgeView (q.rorbin.badgeview; not served by any registry):
   only the members this app calls, written from its callers. */
package q.rorbin.badgeview;

/**
 * The chained setters of a badge bound to a target view (QBadgeView.bindTarget).
 */
public interface Badge {

    /** Shows this number on the badge; 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** The text the badge shows, or null while it is hidden. */
    String getBadgeText();

    /** @param isSpValue true: size in sp, false: size in px */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeBackgroundColor(int color);

    /**
     * Moves the badge in from the target's top-right corner.
     *
     * @param isDpValue true: offsets in dp, false: offsets in px
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);
}
