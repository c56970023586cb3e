/*
 * Stand-in for the lucky wheel library's item (no registry here serves that library): one slice of
 * the wheel, with the two fields that lucky_spin sets.
 */
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int color;
}
