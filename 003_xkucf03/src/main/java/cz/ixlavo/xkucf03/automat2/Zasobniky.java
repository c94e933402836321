/*
 * The machine's fixed set of eight product slots. Indices 0–3 hold Napoj items and 4–7 hold
 * Susenka items. The service panel's goods table uses these indices as its row numbers.
 */
package cz.ixlavo.xkucf03.automat2;

import java.io.Serializable;

public class Zasobniky implements Serializable {
    public Zbozi[] seznamZbozi = new Zbozi[8];
    
    public Zasobniky() {
        seznamZbozi[0] = new Napoj("CocaCola", 15, 50);
        seznamZbozi[1] = new Napoj("Sprite", 15, 50);
        seznamZbozi[2] = new Napoj("Tonic", 12, 50);
        seznamZbozi[3] = new Napoj("Kofola", 10, 50);

        seznamZbozi[4] = new Susenka("Deli", 5, 50);
        seznamZbozi[5] = new Susenka("Deli Super", 8, 50);
        seznamZbozi[6] = new Susenka("Lion", 10, 50);
        seznamZbozi[7] = new Susenka("Tatranka", 6, 3);
    }
 }
