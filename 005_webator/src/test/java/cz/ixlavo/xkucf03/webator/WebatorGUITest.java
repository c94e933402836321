/*
 * Tests drive the page editor window WebatorGUI and check its database, settings and the HTML
 * pages it writes. Each test starts from deleted database files and a new temporary page
 * directory, so the window behaves as on a first start. Afterwards the window is closed the way a
 * user would close it, leftover frames are disposed, and the files are removed. A daemon thread
 * closes every dialog the window opens, so clicks never wait on a modal message. The message texts
 * land in hlasky, where tests compare them.
 */
package cz.ixlavo.xkucf03.webator;

import static cz.ixlavo.xkucf03.Pomocnik.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Webator v pracovní složce testů (target/pracovni), kde si zakládá databázi databaze.*. Dialogy
 * zavírá hlídač a jejich texty ukládá do seznamu hlasky.
 */
class WebatorGUITest {

    /**
     * The list is filled on the event thread and cleared and read by the test thread, so access
     * has to be synchronized.
     */
    static final List<String> hlasky = Collections.synchronizedList(new ArrayList<>());
    static {
        // Every 50 ms the watcher runs zavriDialogy on the event thread. While a modal dialog is
        // shown, its own event loop still runs the queued call, so the dialog gets closed.
        Thread hlidac = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(50);
                    SwingUtilities.invokeAndWait(WebatorGUITest::zavriDialogy);
                } catch (Exception e) {
                    // Any exception, an interruption included, ends the watcher for good.
                    return;
                }
            }
        });
        // As a daemon, the endless loop does not keep the JVM alive after the tests end.
        hlidac.setDaemon(true);
        hlidac.start();
    }

    static void zavriDialogy() {
        for (Window w : Window.getWindows()) {
            if (!(w instanceof JDialog) || !w.isVisible()) continue;
            JOptionPane zprava = najdiZpravu((JDialog) w);
            if (zprava != null) {
                // The text is recorded as title, colon, message. An example is "Pozor: Pořadí musí
                // být jedinečné číslo. Změňte jeho hodnotu".
                hlasky.add(((JDialog) w).getTitle() + ": " + zprava.getMessage());
                // Setting a value on a JOptionPane makes the dialog built around it close, as if
                // OK had been pressed.
                zprava.setValue(JOptionPane.OK_OPTION);
            } else {
                // Dialogs that do not show a JOptionPane are disposed without a record.
                w.dispose();
            }
        }
    }

    static JOptionPane najdiZpravu(JDialog dialog) {
        // Dialogs built by JOptionPane hold the pane as the first component of the content pane.
        if (dialog.getContentPane().getComponentCount() > 0 && dialog.getContentPane().getComponent(0) instanceof JOptionPane) {
            return (JOptionPane) dialog.getContentPane().getComponent(0);
        }
        return null;
    }

    WebatorGUI gui;
    File stranky;

    @BeforeEach
    void prvniStart() throws Exception {
        // With no databaze.* files, the new window has to create its tables and default settings.
        smazDatabazi();
        hlasky.clear();
        stranky = Files.createTempDirectory("stranky").toFile();
        gui = naEDT(() -> new WebatorGUI());
    }

    @AfterEach
    void uklid() {
        // Closing comes first so the window's closing handler can still save while the database
        // files exist.
        zavri(gui);
        naEDT(() -> {
            // Disposing every frame also removes windows that some tests open, such as the
            // database manager.
            for (Frame f : Frame.getFrames()) f.dispose();
        });
        smazDatabazi();
        // Only plain files are removed; stranky.delete succeeds only once the directory is empty.
        for (File f : stranky.listFiles()) f.delete();
        stranky.delete();
    }

    static void smazDatabazi() {
        for (File f : new File(".").listFiles()) {
            if (f.getName().startsWith("databaze.")) f.delete();
        }
    }

    /** Zavře okno jako uživatel; místo ukončení JVM se okno jen zruší. */
    static void zavri(WebatorGUI okno) {
        naEDT(() -> {
            // The window still receives WINDOW_CLOSING, so its handlers run exactly as they would
            // for a user.
            okno.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            okno.dispatchEvent(new WindowEvent(okno, WindowEvent.WINDOW_CLOSING));
        });
    }

    JTable tabulka() {
        return pole(gui, "dataTabulka");
    }

    void vlozStranku(int poradi, String nadpis, String text) {
        naEDT(() -> ((JSpinner) pole(gui, "poradi")).setValue(poradi));
        vypln(gui, "nadpis", nadpis, "text", text);
        klikniNa(gui, "vlozit");
    }

    void vyberRadek(int radek) {
        // Selecting a row copies that page into the form fields, as
        // vlozitAktualizovatSmazatStranku checks.
        naEDT(() -> tabulka().setRowSelectionInterval(radek, radek));
    }

    @Test
    void prvniStartZalozTabulkyAVychoziParametry() {
        assertEquals("Cestopis:", text(gui, "titulek"));
        assertEquals("styl.css", text(gui, "styl"));
        assertEquals("/tmp/stranky", text(gui, "cesta"));
        assertEquals("strana#cislo#.htm", text(gui, "nazevSouboru"));
        assertTrue(text(gui, "sablona").contains("<div class=\"textStranky\">#text#</div>"));
        assertTrue(text(gui, "stylCSS").startsWith("body {"));
        assertEquals(0, tabulka().getRowCount());
        // A first start also writes databaze.properties into the working directory.
        assertTrue(new File("databaze.properties").exists());
    }

    @Test
    void vlozitAktualizovatSmazatStranku() {
        vlozStranku(1, "Praha", "O Praze");
        assertEquals(1, tabulka().getRowCount());
        assertEquals("", text(gui, "nadpis"));

        // Order 1 is already used, so the insert is refused with a warning, and the form keeps
        // Brno for correction.
        vlozStranku(1, "Brno", "O Brně");
        assertEquals(List.of("Pozor: Pořadí musí být jedinečné číslo. Změňte jeho hodnotu"), hlasky);
        assertEquals("Brno", text(gui, "nadpis"));
        vlozStranku(2, "Brno", "O Brně");
        assertEquals(2, tabulka().getRowCount());

        vyberRadek(1);
        assertEquals("Brno", text(gui, "nadpis"));
        assertEquals("O Brně", text(gui, "text"));
        assertEquals(2, ((JSpinner) pole(gui, "poradi")).getValue());
        vypln(gui, "text", "Brno je v Moravě");
        klikniNa(gui, "aktualizovat");
        assertEquals("Brno je v Moravě", tabulka().getValueAt(1, 2));

        hlasky.clear();
        // No page has order 99, so an update with it is refused.
        naEDT(() -> ((JSpinner) pole(gui, "poradi")).setValue(99));
        klikniNa(gui, "aktualizovat");
        assertEquals(List.of("Pozor: Je potřeba zadat existující pořadí"), hlasky);

        vyberRadek(0);
        klikniNa(gui, "smazat");
        assertEquals(1, tabulka().getRowCount());
        assertEquals("Brno", tabulka().getValueAt(0, 1));
    }

    @Test
    void nastrojeObalujiVyberZnackami() {
        JTextArea text = pole(gui, "text");
        vypln(gui, "text", "abc def");
        // The selection 4 to 7 covers "def", which the quote tags then wrap.
        naEDT(() -> text.select(4, 7));
        klikniNa(gui, "vlozCitat");
        assertEquals("abc <div class=\"citace\">def</div>", text.getText());

        vypln(gui, "text", "abc def");
        naEDT(() -> text.select(0, 3));
        klikniNa(gui, "vlozLatinu");
        assertEquals("<span class=\"latina\">abc</span> def", text.getText());

        vypln(gui, "text", "abc");
        naEDT(() -> text.select(0, 3));
        klikniNa(gui, "vlozOdstavec");
        assertEquals("\n<p>\nabc\n</p>\n", text.getText());

        vypln(gui, "text", "abc");
        // With an empty selection at position 1, the line-break tag is inserted at the caret,
        // between a and bc.
        naEDT(() -> text.select(1, 1));
        klikniNa(gui, "vlozKonecRadku");
        assertEquals("a\n<br>\nbc", text.getText());
    }

    @Test
    void vytvoritStrankySNavigaciAStylem() throws Exception {
        // The orders 10, 20 and 30 only sort the pages. The files are numbered 1 to 3 by position,
        // so strana2.htm holds Brno.
        vlozStranku(10, "Praha", "O Praze");
        vlozStranku(20, "Brno", "O Brně");
        vlozStranku(30, "Ostrava", "O Ostravě");
        vypln(gui, "cesta", stranky.getPath());
        klikniNa(gui, "vytorit");
        assertEquals(List.of("Hotovo: Stránky byly úspěšně vytvořeny"), hlasky);

        String druha = Files.readString(new File(stranky, "strana2.htm").toPath(), StandardCharsets.UTF_8);
        assertTrue(druha.contains("<title>Cestopis: Brno</title>"));
        assertTrue(druha.contains("<!-- text-zacatek -->O Brně<!-- text-konec -->"));
        assertTrue(druha.contains("Strana: 2 / 3"));
        assertTrue(druha.contains("<a href=\"strana1.htm\"> &lt;&lt; První</a>"));
        assertTrue(druha.contains("<a href=\"strana1.htm\">&lt; Předchozí</a>"));
        assertTrue(druha.contains("<a href=\"strana3.htm\">Další &gt;</a>"));
        assertTrue(druha.contains("<a href=\"strana3.htm\">Poslední &gt;&gt;</a>"));
        assertTrue(druha.contains("<option value=\"strana3.htm\">Ostrava</option></select>"));
        String prvni = Files.readString(new File(stranky, "strana1.htm").toPath(), StandardCharsets.UTF_8);
        // The first page has no predecessor, so its Previous link points to itself.
        assertTrue(prvni.contains("<a href=\"strana1.htm\">&lt; Předchozí</a>"));
        assertTrue(new File(stranky, "strana3.htm").exists());
        assertEquals(text(gui, "stylCSS"), Files.readString(new File(stranky, "styl.css").toPath(), StandardCharsets.UTF_8));

        hlasky.clear();
        // Pages cannot be written into a directory that does not exist. One error message is
        // expected, and the window must stay enabled afterwards.
        vypln(gui, "cesta", new File(stranky, "neni").getPath());
        klikniNa(gui, "vytorit");
        assertEquals(1, hlasky.size());
        assertTrue(hlasky.get(0).startsWith("Chyba: Při vytváření stránek došlo k chybě:\n"));
        assertTrue(gui.isEnabled());
    }

    @Test
    void nacistTextStrankyZeSouboru() throws Exception {
        // Loading with no row selected only shows a warning.
        klikniNa(gui, "nacist");
        assertEquals(List.of("Vyberte stránku: Je potřeba v tabulce vybrat stránku, kterou chcete načíst"), hlasky);

        vlozStranku(1, "Praha", "O Praze");
        vlozStranku(2, "Brno", "O Brně");
        vypln(gui, "cesta", stranky.getPath());
        klikniNa(gui, "vytorit");
        File druha = new File(stranky, "strana2.htm");
        String obsah = Files.readString(druha.toPath(), StandardCharsets.UTF_8);
        // Changing the text inside the saved file lets the load step prove that it reads the page
        // back from disk.
        Files.writeString(druha.toPath(), obsah.replace("O Brně", "O Brně a Moravě"), StandardCharsets.UTF_8);

        hlasky.clear();
        vyberRadek(1);
        klikniNa(gui, "nacist");
        assertEquals("O Brně a Moravě", text(gui, "text"));
        assertEquals(1, hlasky.size());
        assertTrue(hlasky.get(0).startsWith("Stránka načtena: Změněná stránka byla úspěšně načtena."));
    }

    @Test
    void spravaDBUlozeniANacteniNastaveni() {
        JTabbedPane zalozky = pole(gui, "jTabbedPane1");
        // A click on jLabel2 adds the "Správa DB" tab as the last tab, and a click on jLabel1
        // removes it again.
        mys(pole(gui, "jLabel2"), MouseEvent.MOUSE_CLICKED);
        assertEquals("Správa DB", zalozky.getTitleAt(zalozky.getTabCount() - 1));
        mys(pole(gui, "jLabel1"), MouseEvent.MOUSE_CLICKED);
        assertEquals(-1, zalozky.indexOfTab("Správa DB"));

        vypln(gui, "titulek", "Moje cesty:", "cesta", "/tmp/cesty");
        // Saving, then changing the title and loading, must bring back the saved value.
        klikniNa(gui, "ulozitNastaveni");
        vypln(gui, "titulek", "jiný");
        klikniNa(gui, "nacistNastaveni");
        assertEquals("Moje cesty:", text(gui, "titulek"));
    }

    @Test
    void zavreniUlozNastaveniADalsiStartJeNacte() {
        vlozStranku(1, "Praha", "O Praze");
        vypln(gui, "titulek", "Po zavření:", "nazevSouboru", "s#cislo#.html");
        // Closing the window writes the database to databaze.script, together with the changed
        // settings.
        zavri(gui);
        assertTrue(new File("databaze.script").exists());

        // A second window on the same files must show the saved settings and the page.
        gui = naEDT(() -> new WebatorGUI());
        assertEquals("Po zavření:", text(gui, "titulek"));
        assertEquals("s#cislo#.html", text(gui, "nazevSouboru"));
        assertEquals(1, tabulka().getRowCount());
    }

    @Test
    void spravceDBOteviraSpravceHSQLDB() {
        // This button hides the main window and opens the HSQLDB manager.
        klikniNa(gui, "jButton2");
        assertFalse(gui.isVisible());
        assertTrue(spravceOtevren());
    }

    @Test
    void editorDBAStaryWebatorOteviraji() throws Exception {
        // The main window is closed first, so only the windows that the two main methods open are
        // checked.
        zavri(gui);
        EditorDB.main(new String[0]);
        assertTrue(spravceOtevren());

        WebatorGUIstary.main(new String[0]);
        // An empty task on the event thread waits until the events queued by main have run, so the
        // old window already exists.
        SwingUtilities.invokeAndWait(() -> { });
        assertNotNull(naEDT(() -> okno(WebatorGUIstary.class)));
    }

    static boolean spravceOtevren() {
        // The manager counts as open only if a visible frame has a title starting with "HSQL
        // Database Manager".
        return naEDT(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f.isVisible() && f.getTitle().startsWith("HSQL Database Manager")) return true;
            }
            return false;
        });
    }
}
