/*
 * Plain mutable holder grouping an int id with two public String fields, nadpis and text, all set
 * once by the constructor.
 */
package cz.ixlavo.xkucf03.webator;

public class Radka {
    public int id;
    public String nadpis;
    public String text;

    public Radka(int id, String nadpis, String text) {
        this.id = id;
        this.nadpis = nadpis;
        this.text = text;

    }
}
