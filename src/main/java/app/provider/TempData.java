/*
 * Plain container of six string slots, four int slots and one long, all public; its three
 * constructors differ only in which single slot they fill.
 */
package app.provider;

public class TempData {
    public String desc1;
    public String desc2;
    public String desc3;
    public String desc4;
    public String desc5;
    public String desc6;
    public long longvalue;
    public int value1;
    public int value2;
    public int value3;
    public int value4;

    /**
     * These assignments repeat Java's defaults of null and 0, so the result is the same as leaving
     * the fields unset.
     */
    public TempData() {
        this.desc1 = null;
        this.desc2 = null;
        this.desc3 = null;
        this.desc4 = null;
        this.desc5 = null;
        this.desc6 = null;
        this.value1 = 0;
        this.value2 = 0;
        this.value3 = 0;
        this.value4 = 0;
        this.longvalue = 0L;
    }

    /**
     * Resets every field, then sets desc1, so new TempData("x") has desc1 "x" and every other
     * field null or 0.
     */
    public TempData(String desc) {
        this.desc1 = null;
        this.desc2 = null;
        this.desc3 = null;
        this.desc4 = null;
        this.desc5 = null;
        this.desc6 = null;
        this.value1 = 0;
        this.value2 = 0;
        this.value3 = 0;
        this.value4 = 0;
        this.longvalue = 0L;
        this.desc1 = desc;
    }

    /**
     * Same pattern for value1: new TempData(5) has value1 5 and null desc fields.
     */
    public TempData(int value1) {
        this.desc1 = null;
        this.desc2 = null;
        this.desc3 = null;
        this.desc4 = null;
        this.desc5 = null;
        this.desc6 = null;
        this.value1 = 0;
        this.value2 = 0;
        this.value3 = 0;
        this.value4 = 0;
        this.longvalue = 0L;
        this.value1 = value1;
    }

    /**
     * Null strings appear as 'null' inside the quotes, because string concatenation turns null
     * into that text.
     */
    @Override
    public String toString() {
        return "TempDataColums{desc1='" + this.desc1 + "', desc2='" + this.desc2 + "', desc3='" + this.desc3 + "', desc4='" + this.desc4 + "', desc5='" + this.desc5 + "', desc6='" + this.desc6 + "', value1=" + this.value1 + ", value2=" + this.value2 + ", value3=" + this.value3 + ", value4=" + this.value4 + ", longvalue=" + this.longvalue + '}';
    }
}
