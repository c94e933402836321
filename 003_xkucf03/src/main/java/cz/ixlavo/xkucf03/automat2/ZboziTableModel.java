package cz.ixlavo.xkucf03.automat2;

import javax.swing.table.DefaultTableModel;

/**
 * Same column types and read-only cells as the anonymous models in Automat.
 */
class ZboziTableModel extends DefaultTableModel {

    Class[] types;
    boolean[] canEdit;
    private final Automat automat;

    ZboziTableModel(Automat automat, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.automat = automat;
        // Fills Automat's shared static Class cache if it is still empty.
        types = new Class[]{
            Automat.classObject == null ? Automat.classObject = Automat.classForName("java.lang.Object") : Automat.classObject, Automat.classObject == null ? Automat.classObject = Automat.classForName("java.lang.Object") : Automat.classObject, Automat.classBoolean == null ? Automat.classBoolean = Automat.classForName("java.lang.Boolean") : Automat.classBoolean
        };
        canEdit = new boolean[]{
            false, false, false
        };
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return types[columnIndex];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return canEdit[columnIndex];
    }
}
