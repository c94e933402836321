package cz.ixlavo.xkucf03.webator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model tabulky stránek: jeden řádek tabulky je jedna Radka (pořadí, nadpis, text).
 */
public class ModelTabulky extends AbstractTableModel {

    String[] sloupce = {"Pořadí", "Nadpis", "Text"};
    List radky = new ArrayList();

    /**
     * Prázdná tabulka.
     */
    public ModelTabulky() {
    }

    /**
     * Načte všechny stránky z výsledku dotazu nad tabulkou stranka, v pořadí výsledku.
     */
    public ModelTabulky(ResultSet vysledek) throws SQLException {
        while (vysledek.next()) {
            radky.add(new Radka(vysledek.getInt("id"), vysledek.getString("nadpis"), vysledek.getString("text")));
        }
    }

    public Radka getRadka(int radek) {
        return (Radka) radky.get(radek);
    }

    public int getRowCount() {
        return radky.size();
    }

    public int getColumnCount() {
        return sloupce.length;
    }

    public String getColumnName(int sloupec) {
        return sloupce[sloupec];
    }

    public Object getValueAt(int radek, int sloupec) {
        Radka r = getRadka(radek);
        if (sloupec == 0) return Integer.valueOf(r.id);
        if (sloupec == 1) return r.nadpis;
        return r.text;
    }
}
