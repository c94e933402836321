/*
 * Drives the student game window through its buttons and checks titles, labels, money, backpack
 * contents and which exits or actions appear. Buttons are clicked by their visible text and form
 * fields are read by reflection, both through the shared helpers. Each test gets a fresh Hra built
 * on the Swing thread. Afterwards the game's countdown timer is stopped and every frame is
 * disposed, so win or loss windows do not leak into the next test. Random outcomes are handled by
 * accepting either result or by retrying in a fresh game.
 */
package cz.ixlavo.xkucf03.hraStudent;

import static cz.ixlavo.xkucf03.Pomocnik.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HraTest {

    /**
     * Used as the first click of most routes and clicked repeatedly, because hidden exits and
     * items only appear after enough explorations of a place.
     */
    static final String PROZKOUMAT = "Prozkoumat podrobněji";
    /**
     * Button texts clicked in this order from the start take the player to Palmovka. Each next
     * button must be visible after the previous click, otherwise klikni fails and lists the
     * buttons it can see.
     */
    static final String[] NA_PALMOVKU = {PROZKOUMAT, "Jdi na metro / Vystup u školy", "Nastup do metra",
        "Vystup na Palmovce / Jet krtkem", "Jdi na Palmovku"};
    /**
     * Route from the start to the jewellery shop, going through the centre and Václavák.
     */
    static final String[] DO_ZLATNICTVI = {PROZKOUMAT, "Jdi na metro / Vystup u školy", "Nastup do metra",
        "Vystup v centru / Pojedu podzemkou", "Jdi na Václavák", "Jdi do zlatnictví"};

    /**
     * Replaced before every test, and also inside the retry loop of the single-use action test.
     */
    Hra hra;

    @BeforeEach
    void novaHra() {
        // Built through naEDT, so the window, its components and its timer are created on the
        // Swing thread.
        hra = naEDT(() -> new Hra());
    }

    @AfterEach
    void zavriOkna() {
        // The private timer is stopped before disposal so it cannot tick into a closed window.
        // Disposing every frame also removes any Prohra or Vitezstvi window a test opened.
        naEDT(() -> {
            ((Timer) pole(hra, "timer")).stop();
            for (Frame f : Frame.getFrames()) f.dispose();
        });
    }

    /**
     * The first button that is not visible stops the walk with an AssertionError from klikni.
     */
    void jdi(String... tlacitka) {
        for (String t : tlacitka) klikni(hra, t);
    }

    /**
     * Counts only visible buttons, found anywhere inside nested containers.
     */
    boolean vidim(String tlacitko) {
        return tlacitka(hra).contains(tlacitko);
    }

    /**
     * Simulates one timer tick without waiting for the real delay. Every registered listener is
     * called directly on the Swing thread with an ACTION_PERFORMED event.
     */
    void tik(Timer timer) {
        naEDT(() -> {
            for (ActionListener l : timer.getActionListeners()) l.actionPerformed(new ActionEvent(timer, ActionEvent.ACTION_PERFORMED, null));
        });
    }

    @Test
    void startUkazeMistoPenizeACas() {
        assertEquals("Hra Student: Před školou", hra.getTitle());
        assertEquals("Peníze: 100 Kč", text(hra, "kredit"));
        assertEquals("Odjezd za: 15 minut", text(hra, "odjezd"));
        ImageIcon obrazek = (ImageIcon) ((JLabel) pole(hra, "obraz")).getIcon();
        assertTrue(obrazek.getDescription().endsWith("/cz/ixlavo/xkucf03/hraStudent/jpg/placekPredSkolou.jpg"));
        assertEquals(320, obrazek.getIconWidth());
        assertEquals(List.of(PROZKOUMAT), tlacitka(hra));
    }

    @Test
    void prozkoumaniOdkryvaSkryteVychodyAPredmety() {
        klikni(hra, PROZKOUMAT);
        // Compared as a set, so the order in which the revealed buttons are laid out does not
        // matter.
        assertEquals(Set.of(PROZKOUMAT, "Jdi do školy", "Jdi na metro / Vystup u školy", "Jdi do vedlejší ulice"),
                new HashSet<>(tlacitka(hra)));
        jdi(NA_PALMOVKU);
        // Palmovka needs two explorations before the park exit shows. In the park, two
        // explorations reveal the mouse and a third reveals the credit card.
        klikni(hra, PROZKOUMAT);
        assertFalse(vidim("Jdi do parku"));
        klikni(hra, PROZKOUMAT);
        jdi("Jdi do parku", PROZKOUMAT, PROZKOUMAT);
        assertTrue(vidim("Seber chcíplou myš"));
        assertFalse(vidim("Seber kreditní kartu"));
        klikni(hra, PROZKOUMAT);
        assertTrue(vidim("Seber kreditní kartu"));
    }

    @Test
    void chuzeVychodemAZpet() {
        jdi(PROZKOUMAT, "Jdi do vedlejší ulice");
        assertEquals("Hra Student: Vedlejší ulice", hra.getTitle());
        assertEquals("No, co tady?", text(hra, "popisSituace"));
        klikni(hra, "Jdi zpět");
        assertEquals("Hra Student: Před školou", hra.getTitle());
        klikni(hra, "Jdi zpět");
        assertEquals("Hra Student: Vedlejší ulice", hra.getTitle());
    }

    @Test
    void sebratDoPlnehoBatohuAOdlozit() {
        jdi(PROZKOUMAT, "Jdi na metro / Vystup u školy", "Nastup do metra", "Vystup na Palmovce / Jet krtkem",
                PROZKOUMAT, "Seber plechovku", "Jdi na Palmovku", PROZKOUMAT, PROZKOUMAT, "Seber psí lejno",
                "Jdi do parku", PROZKOUMAT, PROZKOUMAT, PROZKOUMAT, "Seber chcíplou myš");
        // Three items fill the backpack.
        assertEquals("Tvůj batoh: Plechovla, Psí lejno, Chcíplá myš", text(hra, "tvujBatoh"));
        klikni(hra, "Seber kreditní kartu");
        // The fourth pick-up is refused. The dialog shows the message, the count stays at 3 and
        // the card button stays visible for later.
        assertEquals("Batoh je plný!!!!!!!!", text(hra, "dialog"));
        assertEquals(3, hra.getBatoh().getPredmety());
        assertTrue(vidim("Seber kreditní kartu"));

        // Dropping frees a slot and makes the can pickable again at the current place, and the
        // player stays in the park.
        klikni(hra, "Odlož plechovku");
        assertEquals("Tvůj batoh: Psí lejno, Chcíplá myš", text(hra, "tvujBatoh"));
        assertTrue(vidim("Seber plechovku"));
        assertEquals("Park", hra.getAktualniMisto().getJmeno());
    }

    @Test
    void rozhovorUkazeSlovaAZpristupniCinnost() {
        jdi(NA_PALMOVKU);
        assertFalse(vidim("Dej peníze bezdomovcovi"));
        // Talking shows the man's words and also unlocks the money-giving action that was hidden
        // before.
        klikni(hra, "Promluv s bezdomovcem");
        assertTrue(text(hra, "dialog").startsWith("Nazdar nardar hoši, co jste našli v koši?"));
        assertTrue(vidim("Dej peníze bezdomovcovi"));
    }

    @Test
    void cinnostiBerouPenizeAJsouVidetJenSDostatkemPenez() {
        // The beer costs 15, so 100 becomes 85.
        jdi(PROZKOUMAT, "Jdi do vedlejší ulice", "Jdi do hospody", "Dát si pivo");
        assertEquals("Peníze: 85 Kč", text(hra, "kredit"));
        assertEquals("To bylo :-)", text(hra, "dialog"));
        klikni(hra, "Zahrát si šipky");
        // Darts cost 20 and are random: from 85 the balance ends at 65 with no win, or at 165 with
        // a win of 100.
        assertTrue(hra.getPenize() == 65 || hra.getPenize() == 165, "šipky: " + hra.getPenize());

        // Adding the difference sets the balance to exactly 19. obnov then runs on the Swing
        // thread so the buttons match the new balance: darts at 20 are hidden and beer at 15 is
        // shown. One more crown reaches 20 and brings darts back.
        hra.pridejPenize(19 - hra.getPenize());
        naEDT(() -> hra.obnov());
        assertFalse(vidim("Zahrát si šipky"));
        assertTrue(vidim("Dát si pivo"));
        hra.pridejPenize(1);
        naEDT(() -> hra.obnov());
        assertTrue(vidim("Zahrát si šipky"));
    }

    @Test
    void cinnostSPredmetemJeSkrytaBezNej() {
        jdi(DO_ZLATNICTVI);
        klikni(hra, "Promluv se zlatníkem");
        // Without the chain in the backpack, the sell action stays hidden even after talking to
        // the jeweller.
        assertFalse(vidim("Prodat řetízek zlatníkovi"));
    }

    @Test
    void jednorazovaCinnostDaPredmetAProdejHoVezme() {
        // The gift has a random reward. A fresh game is started on every retry, with up to 40
        // attempts. Each attempt without the chain must show the thank-you text.
        for (int pokus = 0; ; pokus++) {
            assertTrue(pokus < 40, "bezdomovec řetízek nikdy nedal");
            if (pokus > 0) {
                zavriOkna();
                novaHra();
            }
            jdi(NA_PALMOVKU);
            jdi("Promluv s bezdomovcem", "Dej peníze bezdomovcovi");
            // Giving costs 30 (100 − 30 = 70), and the action then disappears because it can be
            // used only once.
            assertEquals(70, hra.getPenize());
            assertFalse(vidim("Dej peníze bezdomovcovi"));
            if (vidim("Seber řetízek")) break;
            assertEquals("No to jsi se zrovna nepředal, ale děkuju", text(hra, "dialog"));
        }
        jdi("Seber řetízek", "Vystup na Palmovce / Jet krtkem", "Nastup do metra", "Vystup v centru / Pojedu podzemkou",
                "Jdi na Václavák", "Jdi do zlatnictví");
        assertFalse(vidim("Prodat řetízek zlatníkovi"));
        klikni(hra, "Promluv se zlatníkem");
        klikni(hra, "Prodat řetízek zlatníkovi");
        // Selling adds 1000 (70 + 1000 = 1070) and empties the backpack, and the sell action hides
        // again.
        assertEquals(1070, hra.getPenize());
        assertEquals(0, hra.getBatoh().getPredmety());
        assertFalse(vidim("Prodat řetízek zlatníkovi"));
    }

    @Test
    void nastoupitDoAutobusuSe250KcJeVitezstvi() {
        // 100 + 149 = 249 is one crown short of 250, so boarding stays hidden. The later +1 and
        // obnov reach 250.
        hra.pridejPenize(149);
        jdi(NA_PALMOVKU);
        klikni(hra, "Jdi na autobusovou zastávku");
        assertFalse(vidim("Nastoupit do autobusu"));
        assertNull(okno(Vitezstvi.class));
        hra.pridejPenize(1);
        naEDT(() -> hra.obnov());
        klikni(hra, "Nastoupit do autobusu");
        assertNotNull(okno(Vitezstvi.class));
        // After the win the money is 0 and the countdown timer has stopped.
        assertEquals(0, hra.getPenize());
        assertFalse(((Timer) pole(hra, "timer")).isRunning());
    }

    @Test
    void odpocetDoNulyJeProhra() {
        Timer timer = pole(hra, "timer");
        assertTrue(timer.isRunning());
        // A delay of 60000 ms is one tick per game minute.
        assertEquals(60000, timer.getDelay());
        // Setting the remaining minutes to 2 means two manual ticks reach zero. The loss window
        // appears only at 0, not at 1.
        hra.cas = 2;
        tik(timer);
        assertEquals("Odjezd za: 1 minut", text(hra, "odjezd"));
        assertNull(okno(Prohra.class));
        tik(timer);
        assertEquals("Odjezd za: 0 minut", text(hra, "odjezd"));
        assertNotNull(okno(Prohra.class));
    }

    @Test
    void prohraAVitezstviSeOteviraji() {
        Prohra.main(new String[0]);
        Vitezstvi.main(new String[0]);
        // The lookups go through naEDT, so they run on the Swing thread after the main calls.
        Prohra prohra = naEDT(() -> okno(Prohra.class));
        Vitezstvi vitezstvi = naEDT(() -> okno(Vitezstvi.class));
        assertEquals("Prohra", prohra.getTitle());
        assertEquals("Vítězství", vitezstvi.getTitle());
        assertEquals(640, ((JLabel) pole(prohra, "obrazek")).getIcon().getIconWidth());
        assertEquals(640, ((JLabel) pole(vitezstvi, "obrazek")).getIcon().getIconWidth());
    }
}
