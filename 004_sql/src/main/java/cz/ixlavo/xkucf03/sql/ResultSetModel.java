package cz.ixlavo.xkucf03.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model tabulky s výsledkem SQL dotazu. Názvy sloupců i všechny řádky se načtou hned při
 * vytvoření, takže tabulka i export CSV fungují i po uzavření výsledku.
 */
public class ResultSetModel extends AbstractTableModel {

    String[] sloupce;
    List radky = new ArrayList();

    public ResultSetModel(ResultSet vysledek) throws SQLException {
        ResultSetMetaData meta = vysledek.getMetaData();
        sloupce = new String[meta.getColumnCount()];
        for (int s = 0; s < sloupce.length; s++) {
            sloupce[s] = meta.getColumnLabel(s + 1);
        }
        while (vysledek.next()) {
            Object[] radka = new Object[sloupce.length];
            for (int s = 0; s < sloupce.length; s++) {
                radka[s] = vysledek.getObject(s + 1);
            }
            radky.add(radka);
        }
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
        return ((Object[]) radky.get(radek))[sloupec];
    }
}
