/*
 * Tests the vending machine window end to end. It covers login with account and PIN, buying from
 * the goods table, messages and balance on the display, saving and reloading goods and accounts,
 * the dollar view, and root's service panel. Both data files are deleted before and after each
 * test, so every machine starts from its built-in data: eight goods and test account 1234/1234
 * with 250. Small helpers combine field filling, row selection and button clicks through
 * reflection.
 */
package cz.ixlavo.xkucf03.automat2;

import static cz.ixlavo.xkucf03.Pomocnik.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Automat v pracovní složce testů (target/pracovni) s kurzovním lístkem ze stubs/cnb. Zavření okna
 * automatu ukončí JVM, proto testy ukládají voláním serializuj.
 */
class AutomatTest {

    /**
     * Relative paths, resolved against the working directory of the test run.
     */
    static final File ZBOZI = new File("zbozi.dat");
    static final File UCTY = new File("ucty.dat");

    Automat automat;

    @BeforeEach
    void novyAutomat() {
        ZBOZI.delete();
        UCTY.delete();
        // Created only after the files are gone, so the constructor falls back to its built-in
        // goods and accounts.
        automat = naEDT(() -> new Automat());
    }

    @AfterEach
    void uklid() {
        // Disposes every frame, including any service panel, and then removes the files written by
        // serializuj.
        naEDT(() -> {
            for (Frame f : Frame.getFrames()) f.dispose();
        });
        ZBOZI.delete();
        UCTY.delete();
    }

    /**
     * On success, login clears the account field and replaces the login button with logout.
     */
    void prihlas(String id, String pin) {
        vypln(automat, "vstupID", id, "vstupPIN", pin);
        klikniNa(automat, "tlacitkoPrihlasit");
    }

    /**
     * Selects exactly one row on the Swing thread. The buy and service buttons act on the selected
     * row.
     */
    void vyber(Object okno, String tabulka, int radek) {
        JTable t = pole(okno, tabulka);
        naEDT(() -> t.setRowSelectionInterval(radek, radek));
    }

    void kup(int radek) {
        vyber(automat, "tabulka", radek);
        klikniNa(automat, "tlacitkoKoupit");
    }

    TableModel zbozi() {
        return ((JTable) pole(automat, "tabulka")).getModel();
    }

    @Test
    void startUkazeOsmKusuZbozi() {
        TableModel m = zbozi();
        assertEquals(8, m.getRowCount());
        // Prices are text with a currency suffix, and the third column holds availability as a
        // Boolean.
        assertEquals("CocaCola", m.getValueAt(0, 0));
        assertEquals("15 ,- Kč", m.getValueAt(0, 1));
        assertEquals(Boolean.TRUE, m.getValueAt(0, 2));
        assertEquals("Tatranka", m.getValueAt(7, 0));
        assertEquals("6 ,- Kč", m.getValueAt(7, 1));
        assertEquals("Zadejte číslo účtu a PIN", text(automat, "displej"));
    }

    @Test
    void ulozeneZboziAUctySeNactou() {
        prihlas("1234", "1234");
        kup(1);
        // The account is added directly, and serializuj writes both files. The second Automat
        // below is built while they exist and reads them back.
        automat.ucty.addUcet("Nový", "99", "9", 40);
        automat.serializuj();
        assertTrue(ZBOZI.exists() && UCTY.exists());

        Automat dalsi = naEDT(() -> new Automat());
        // One unit fewer in row 1, and 250 − 15 = 235 left on the test account.
        assertEquals(49, dalsi.zasobniky.seznamZbozi[1].getMnozstvi());
        assertEquals(235, dalsi.ucty.getUzivatel("1234", "1234").getPenize());
        assertEquals(40, dalsi.ucty.getUzivatel("99", "9").getPenize());
    }

    @Test
    void prihlaseniTestovacimUctemAChybnymPinem() {
        // A wrong PIN leaves the balance label empty.
        prihlas("1234", "9999");
        assertEquals("Špatné číslo účtu nebo PIN, zkuse to znovu", text(automat, "displej"));
        assertEquals("", text(automat, "vasZustatek"));

        prihlas("1234", "1234");
        assertEquals("Uživatel Zkušební uživatel byl úspěšně přihlášen", text(automat, "displej"));
        assertEquals("Váš zůstatek: 250,- Kč", text(automat, "vasZustatek"));
        assertEquals("", text(automat, "vstupID"));
        // Searched in the content pane, where the login and logout buttons swap places.
        assertTrue(tlacitka(automat.getContentPane()).contains("Odhlásit se"));
        assertFalse(tlacitka(automat.getContentPane()).contains("Přihlásit se"));
    }

    @Test
    void nakupSeVsemiHlaskami() {
        // Buying before login only shows the warning.
        kup(0);
        assertEquals("Před nakupováním se musíte přihlásit !!!", text(automat, "displej"));

        prihlas("1234", "1234");
        // Logged in with no row selected, the machine asks for a choice.
        klikniNa(automat, "tlacitkoKoupit");
        assertEquals("Vyberte si z naší nabídky", text(automat, "displej"));

        // Tatranka costs 6. After three purchases it shows as unavailable, and a fourth is refused
        // without charge: 250 − 3 × 6 = 232.
        for (int i = 0; i < 3; i++) kup(7);
        assertEquals("Bylo vydáno zboží: Tatranka za 6 ,- Kč", text(automat, "displej"));
        assertEquals(Boolean.FALSE, zbozi().getValueAt(7, 2));
        kup(7);
        assertEquals("Zboží není momentálně dostupné", text(automat, "displej"));
        assertEquals("Váš zůstatek: 232,- Kč", text(automat, "vasZustatek"));

        // A balance of 14 against a price of 15 is refused. Exactly 15 is enough and leaves 0.
        automat.uzivatel.setPenize(14);
        kup(0);
        assertEquals("Nemáte dost peněz", text(automat, "displej"));
        automat.uzivatel.setPenize(15);
        kup(0);
        assertEquals("Bylo vydáno zboží: CocaCola za 15 ,- Kč", text(automat, "displej"));
        assertEquals(49, automat.zasobniky.seznamZbozi[0].getMnozstvi());
        assertEquals("Váš zůstatek: 0,- Kč", text(automat, "vasZustatek"));
    }

    @Test
    void odhlaseni() {
        prihlas("1234", "1234");
        // Logout clears the user and the balance, and buying needs login again.
        klikniNa(automat, "tlacitkoOdhlasit");
        assertEquals("Byli jste úspěšne odhlášeni", text(automat, "displej"));
        assertEquals("", text(automat, "vasZustatek"));
        assertNull(automat.uzivatel);
        assertTrue(tlacitka(automat.getContentPane()).contains("Přihlásit se"));
        kup(0);
        assertEquals("Před nakupováním se musíte přihlásit !!!", text(automat, "displej"));
    }

    @Test
    void zobrazeniVDolarech() {
        JCheckBox naUSD = pole(automat, "naUSD");
        assertTrue(naUSD.isEnabled());
        prihlas("1234", "1234");
        klikniNa(automat, "naUSD");
        // Rate from the test rate list. The float quotient 250 / 20.765 is shown with a comma as
        // decimal separator. After Kofola for 10 Kč, switching back shows 240.
        String kurz = "20.765";
        assertEquals("Váš zůstatek: $ " + String.valueOf(250 / Float.valueOf(kurz)).replace('.', ','), text(automat, "vasZustatek"));
        assertEquals("$ " + String.valueOf(15 / Float.valueOf(kurz)).replace('.', ','), zbozi().getValueAt(0, 1));
        kup(3);
        assertEquals("Bylo vydáno zboží: Kofola za $ " + String.valueOf(10 / Float.valueOf(kurz)).replace('.', ','), text(automat, "displej"));
        klikniNa(automat, "naUSD");
        assertEquals("Váš zůstatek: 240,- Kč", text(automat, "vasZustatek"));
    }

    @Test
    void bezKurzovnihoListkuJeVolbaUsdVypnuta() {
        // cnb.url points at a missing file, so the rate list cannot be read. The old value is
        // restored in finally so later tests see it.
        String adresa = System.getProperty("cnb.url");
        System.setProperty("cnb.url", new File("neexistuje.txt").toURI().toString());
        try {
            Automat bezKurzu = naEDT(() -> new Automat());
            JCheckBox naUSD = pole(bezKurzu, "naUSD");
            assertFalse(naUSD.isEnabled());
            assertEquals("Chyba spojení s ČNB, funkce není dostupná", naUSD.getToolTipText());
        } finally {
            System.setProperty("cnb.url", adresa);
        }
    }

    @Test
    void rootVServisnimPaneluDoplniZboziNastaviZustatekAZalozUcet() {
        // Shown first so the test can check that root's login hides the main window and opens the
        // panel.
        naEDT(() -> automat.setVisible(true));
        prihlas("root", "root");
        ServisniPanel panel = automat.servisniPanel;
        assertTrue(panel.isVisible());
        assertFalse(automat.isVisible());
        assertEquals("Root úspěšně přihlášen", text(automat, "displej"));

        vyber(panel, "tabulkaZ", 7);
        // A non-integer amount is refused. 0 is accepted, and the table then shows it as the text
        // "0".
        vypln(panel, "vstupMnozstvi", "x");
        klikniNa(panel, "tlacitkoDoplnitZ");
        assertEquals("Zadejte celé číslo", text(panel, "displej"));
        vypln(panel, "vstupMnozstvi", "0");
        klikniNa(panel, "tlacitkoDoplnitZ");
        assertEquals("0", ((JTable) pole(panel, "tabulkaZ")).getValueAt(7, 2));

        // Without a selected account the panel asks for one. With row 0 selected the balance
        // becomes 500.
        klikniNa(panel, "tlacitkoNastavitZustatek");
        assertEquals("Vyberte účet", text(panel, "displej"));
        vyber(panel, "tabulkaU", 0);
        vypln(panel, "vstupZustatek", "500");
        klikniNa(panel, "tlacitkoNastavitZustatek");
        assertEquals("500", ((JTable) pole(panel, "tabulkaU")).getValueAt(0, 2));

        // An empty account number gives one message and a non-numeric balance another. The account
        // count stays 1 until every field is valid.
        vypln(panel, "vstupJmeno", "Nový", "vstupPocatecniZustatek", "100", "vstupCisloUctu", "", "vstupPIN", "55");
        klikniNa(panel, "tlacitkoZalozit");
        assertEquals("Musíte vyplnit všechny údaje", text(panel, "displej"));
        vypln(panel, "vstupCisloUctu", "77", "vstupPocatecniZustatek", "sto");
        klikniNa(panel, "tlacitkoZalozit");
        assertEquals("Jako zústatek musíte zadat celé číslo", text(panel, "displej"));
        assertEquals(1, automat.ucty.seznam.length);
        vypln(panel, "vstupPocatecniZustatek", "100");
        klikniNa(panel, "tlacitkoZalozit");
        assertEquals(2, ((JTable) pole(panel, "tabulkaU")).getRowCount());
        assertEquals("", text(panel, "vstupJmeno"));

        // Closing the panel with WINDOW_CLOSING logs root out and shows the machine again. Row 7
        // is unavailable because its stock was set to 0.
        naEDT(() -> panel.dispatchEvent(new WindowEvent(panel, WindowEvent.WINDOW_CLOSING)));
        assertTrue(automat.isVisible());
        assertEquals("Root byl odhlášen", text(automat, "displej"));
        assertEquals(Boolean.FALSE, zbozi().getValueAt(7, 2));
        // The new account 77/55 holds 100, and the test account keeps the 500 set in the panel.
        prihlas("77", "55");
        assertEquals("Váš zůstatek: 100,- Kč", text(automat, "vasZustatek"));
        prihlas("1234", "1234");
        assertEquals("Váš zůstatek: 500,- Kč", text(automat, "vasZustatek"));
    }
}
