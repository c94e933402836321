/*
 * Tests drive the SQL client window against an in-memory HSQLDB database. A one-time setup creates
 * and fills the table mesta, and each test builds a fresh SQLklient and disposes it afterwards.
 * The checks read the client's console text, tab panel and result table. Most tests first call
 * pripoj, which types URL into the address field and presses the connect button, so that later
 * queries and the export run over that connection.
 */
package cz.ixlavo.xkucf03.sql;

import static cz.ixlavo.xkucf03.Pomocnik.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** SQL klient nad databází HSQLDB v paměti (stejné JDBC jako u MySQL/MariaDB). */
class SQLklientTest {

    /**
     * A mem: URL keeps the database inside this JVM, and every connection that uses the same name,
     * the client's included, sees the same tables and rows.
     */
    static final String URL = "jdbc:hsqldb:mem:sqlklient";

    SQLklient klient;

    @BeforeAll
    static void databaze() throws Exception {
        // Loading the driver class registers it with DriverManager, so getConnection can serve the
        // hsqldb URL.
        Class.forName("org.hsqldb.jdbcDriver");
        try (Connection c = DriverManager.getConnection(URL, "sa", "")) {
            // poznamka stays null for Brno, which lets the export test check how a missing value
            // is written.
            c.createStatement().execute("CREATE TABLE mesta (id INTEGER, nazev VARCHAR(20), poznamka VARCHAR(20))");
            PreparedStatement vloz = c.prepareStatement("INSERT INTO mesta VALUES (?, ?, ?)");
            vloz.setInt(1, 1);
            vloz.setString(2, "Praha");
            vloz.setString(3, "hlavní město");
            vloz.executeUpdate();
            vloz.setInt(1, 2);
            vloz.setString(2, "Brno");
            vloz.setString(3, null);
            vloz.executeUpdate();
        }
    }

    @BeforeEach
    void start() {
        // A new window for each test keeps console text and tab state from carrying over between
        // tests.
        klient = naEDT(() -> new SQLklient());
    }

    @AfterEach
    void zavri() {
        naEDT(() -> klient.dispose());
    }

    String konzole() {
        return ((JTextArea) pole(klient, "konsole")).getText();
    }

    JTabbedPane panely() {
        return pole(klient, "tabPanel");
    }

    void pripoj() {
        ((javax.swing.JTextField) pole(klient, "vstupURL")).setText(URL);
        klikniNa(klient, "tlacitkoPripoj");
    }

    @Test
    void pripojeniZpristupniPanelyAUkazeDatabazi() {
        // Before any connection, tab 2 is disabled.
        assertFalse(panely().isEnabledAt(2));
        pripoj();
        assertTrue(konzole().contains("Databáze byla připojena (HSQL Database Engine 1.8"), konzole());
        // After a successful connection, tabs 1 to 4 are all enabled.
        for (int i = 1; i <= 4; i++) assertTrue(panely().isEnabledAt(i));
    }

    @Test
    void spatnaAdresaVypiseSQLException() {
        // No registered driver accepts this URL, so DriverManager fails, the error text reaches
        // the console and the tabs stay disabled.
        klient.pripojSQL("jdbc:nic:nikde");
        assertTrue(konzole().contains("SQLException: No suitable driver"), konzole());
        assertFalse(panely().isEnabledAt(2));
    }

    @Test
    void dotazUkazeSloupceARadky() {
        pripoj();
        ((JTextArea) pole(klient, "vstupSQL")).setText("SELECT id, nazev FROM mesta ORDER BY id");
        klikniNa(klient, "tlacitkoProved");
        // A successful query switches the panel to tab 3, which holds the result table.
        assertEquals(3, panely().getSelectedIndex());
        TableModel m = ((JTable) pole(klient, "tabulka")).getModel();
        assertEquals(2, m.getColumnCount());
        // Column names come from the result's column labels, and HSQLDB upper-cases unquoted
        // identifiers, so id becomes ID.
        assertEquals("ID", m.getColumnName(0));
        assertEquals("NAZEV", m.getColumnName(1));
        assertEquals(2, m.getRowCount());
        // Because of ORDER BY id, row 1 is Brno, and getObject returns its id as an Integer equal
        // to 2.
        assertEquals(2, m.getValueAt(1, 0));
        assertEquals("Brno", m.getValueAt(1, 1));
    }

    @Test
    void chybnyDotazVypiseChybu() {
        pripoj();
        ((JTextArea) pole(klient, "vstupSQL")).setText("SELECT * FROM neni");
        klikniNa(klient, "tlacitkoProved");
        assertTrue(konzole().contains("Table not found"), konzole());
        // A failed query leaves tab 0 selected, where the console shows the error.
        assertEquals(0, panely().getSelectedIndex());
    }

    @Test
    void exportVysledkuDoCsv() throws Exception {
        pripoj();
        klient.provedSQL("SELECT id, nazev, poznamka FROM mesta ORDER BY id");
        File soubor = File.createTempFile("vysledek", ".csv");
        try {
            ((javax.swing.JTextField) pole(klient, "vstupExportSoubor")).setText(soubor.getPath());
            klikniNa(klient, "tlacitkoExport");
            // Each value is quoted and separated by a semicolon, and Brno's null note becomes an
            // empty quoted field.
            assertEquals(List.of("\"1\";\"Praha\";\"hlavní město\"", "\"2\";\"Brno\";\"\""), Files.readAllLines(soubor.toPath()));
        } finally {
            soubor.delete();
        }
    }

    @Test
    void odpojeni() {
        // Disconnecting with no open connection only writes a message.
        klikniNa(klient, "tlacitkoOdpojit");
        assertTrue(konzole().endsWith("Není, co odpojit\n"));
        pripoj();
        klikniNa(klient, "tlacitkoOdpojit");
        assertTrue(konzole().endsWith("Spojení bylo ukončeno\n"));
        // Disconnecting disables the tabs again.
        assertFalse(panely().isEnabledAt(2));
    }
}
