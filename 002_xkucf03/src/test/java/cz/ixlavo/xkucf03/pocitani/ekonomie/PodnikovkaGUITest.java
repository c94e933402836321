/*
 * Exercises the economics calculator window by filling its text fields, clicking its compute
 * buttons through reflection and reading the output areas. It covers the two-period cost split,
 * WACC set with a ratio slider, compounding and discounting, the progress bar, and sounds played
 * on hover. Each test builds the window on the Swing thread and disposes it afterwards. The sound
 * clips are swapped for a recorder, and the progress bar is polled because it fills over time.
 */
package cz.ixlavo.xkucf03.pocitani.ekonomie;

import static cz.ixlavo.xkucf03.Pomocnik.*;
import static org.junit.jupiter.api.Assertions.*;

import java.applet.AudioClip;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PodnikovkaGUITest {

    PodnikovkaGUI gui;

    @BeforeEach
    void start() {
        gui = naEDT(() -> new PodnikovkaGUI());
    }

    @AfterEach
    void zavri() {
        naEDT(() -> gui.dispose());
    }

    @Test
    void dveObdobiSpocitaFixniAVariabilniNaklady() {
        klikniNa(gui, "dveObdobi_Pocitej");
        // With all four inputs empty, the button only reports the missing values.
        assertEquals("Zadejte všechny čtyři hodnoty", text(gui, "dveObdobi_vystup"));

        // Variable cost is (8687 − 6967) / (12623 − 6224) = 1720/6399 ≈ 0.2688, shown cut to 0.26.
        // Fixed cost is 8687 − 0.26879 × 12623 ≈ 5294.0386, shown cut to 5294.03.
        vypln(gui, "dveObdobi_1Q", "6224", "dveObdobi_1TC", "6967", "dveObdobi_2Q", "12623", "dveObdobi_2TC", "8687");
        klikniNa(gui, "dveObdobi_Pocitej");
        assertEquals("Fixní náklady: 5294.03\nVariabilní náklady: 0.26\nTC = 5294.03 + 0.26*Q", text(gui, "dveObdobi_vystup"));

        // Here cost falls as quantity rises: (50 − 100) / (20 − 10) = −5 per unit, and fixed is
        // 100 + 5 × 10 = 150. The negative value adds a warning after a blank line.
        vypln(gui, "dveObdobi_2Q", "20", "dveObdobi_2TC", "50", "dveObdobi_1Q", "10", "dveObdobi_1TC", "100");
        klikniNa(gui, "dveObdobi_Pocitej");
        assertTrue(text(gui, "dveObdobi_vystup").startsWith("Fixní náklady: 150.0\nVariabilní náklady: -5.0\n"));
        assertTrue(text(gui, "dveObdobi_vystup").endsWith("\n\nNěco je špatně: vyšla záporná hodnota"));
    }

    @Test
    void waccPodlePosuvniku() {
        assertEquals("VK: 50%", text(gui, "wacc_procentVK"));
        // The slider value 40 is the CK share, and the VK label shows its complement, 60%.
        naEDT(() -> ((JSlider) pole(gui, "wacc_PomerCKVK")).setValue(40));
        assertEquals("VK: 60%", text(gui, "wacc_procentVK"));
        assertEquals("CK: 40%", text(gui, "wacc_procentCK"));

        vypln(gui, "wacc_CKnaklady", "6", "wacc_VKnaklady", "12");
        klikniNa(gui, "wacc_Pocitej");
        // The same message covers both a missing tax rate and a rate above 100.
        String chyba = "Musíte zadat všechny hodnoty\na daňová sazba musí být v rozsahu mezi 0 - 100";
        assertEquals(chyba, text(gui, "wacc_vystup"));
        vypln(gui, "wacc_DanovaSazba", "101");
        klikniNa(gui, "wacc_Pocitej");
        assertEquals(chyba, text(gui, "wacc_vystup"));
        vypln(gui, "wacc_DanovaSazba", "19");
        // With 19% tax the computation runs: 6 × 0.81 × 0.4 + 12 × 0.6 = 1.944 + 7.2 = 9.144,
        // shown with two decimals.
        klikniNa(gui, "wacc_Pocitej");
        // 6 % * (1 - 0,19) * 0,4 + 12 % * 0,6
        assertEquals("Vážené průměrné kapitálové náklady jsou: 9.14%", text(gui, "wacc_vystup"));
    }

    @Test
    void urocitelAOdurocitel() {
        // Without n only the generic message appears. With n = 2, 10000 × 1.25² = 15625.
        vypln(gui, "uroky_urocitel_SH", "10000", "uroky_urocitel_i", "25");
        klikniNa(gui, "uroky_urocitel_Pocitej");
        assertEquals("Zadejte všechny hodnoty.", text(gui, "uroky_urocitel_vystup"));
        vypln(gui, "uroky_urocitel_n", "2");
        klikniNa(gui, "uroky_urocitel_Pocitej");
        assertEquals("Budoucí hodnota:\n15625.0 Kč", text(gui, "uroky_urocitel_vystup"));

        // Discounting inverts it: 15625 / 1.25² = 10000.
        vypln(gui, "uroky_odurocitel_BH", "15625", "uroky_odurocitel_i", "25");
        klikniNa(gui, "uroky_odurocitel_Pocitej");
        assertEquals("Zadejte všechny hodnoty.", text(gui, "uroky_odurocitel_vystup"));
        vypln(gui, "uroky_odurocitel_n", "2");
        klikniNa(gui, "uroky_odurocitel_Pocitej");
        assertEquals("Současná hodnota:\n10000.0 Kč", text(gui, "uroky_odurocitel_vystup"));
    }

    @Test
    void ukazatelPrubehuSePlniPoVypoctuAKliknuti() throws Exception {
        // The bar fills by itself after the window opens, so the test first waits for 100.
        JProgressBar progress = pole(gui, "progress");
        pockej(() -> naEDT(() -> progress.getValue()) == 100);
        vypln(gui, "uroky_urocitel_SH", "100", "uroky_urocitel_i", "5", "uroky_urocitel_n", "1");
        klikniNa(gui, "uroky_urocitel_Pocitej");
        // A calculation restarts the bar, so right after the click it is below half, and then it
        // fills to 100 again.
        assertTrue(naEDT(() -> progress.getValue()) < 50);
        pockej(() -> naEDT(() -> progress.getValue()) == 100);

        // A mouse click on the bar restarts it in the same way.
        mys(progress, MouseEvent.MOUSE_CLICKED);
        assertTrue(naEDT(() -> progress.getValue()) < 50);
        pockej(() -> naEDT(() -> progress.getValue()) == 100);
    }

    @Test
    void textOProgramuHrajePriNajetiMysi() {
        List<String> prehrano = new ArrayList<>();
        // Recorders replace the sound fields, so nothing is played and the calls can be checked in
        // order.
        gui.zvuk_la = new Zvuk("la", prehrano);
        gui.zvuk_holkyamasiny = new Zvuk("holkyamasiny", prehrano);
        JComponent text = pole(gui, "jTextArea1");
        mys(text, MouseEvent.MOUSE_ENTERED);
        mys(text, MouseEvent.MOUSE_EXITED);
        // Entering the text area stops one clip and plays the other, and leaving stops the one
        // that was playing.
        assertEquals(List.of("stop holkyamasiny", "play la", "stop la"), prehrano);
    }

    @Test
    void cislaPoleBerouJenCislice() {
        // Text containing any non-digit is refused as a whole and leaves the field empty, while
        // digits pass.
        vypln(gui, "wacc_CKnaklady", "12a");
        assertEquals("", text(gui, "wacc_CKnaklady"));
        vypln(gui, "wacc_CKnaklady", "120");
        assertEquals("120", text(gui, "wacc_CKnaklady"));
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds. The final assert turns a timeout into a
     * test failure.
     */
    static void pockej(java.util.function.BooleanSupplier podminka) throws InterruptedException {
        for (int i = 0; i < 100 && !podminka.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(podminka.getAsBoolean());
    }

    /** Zaznamená, co okno se zvukem udělá. */
    static class Zvuk implements AudioClip {
        final String jmeno;
        /**
         * Owned by the test and shared by both clips, so all calls land in one list in call order.
         */
        final List<String> prehrano;

        Zvuk(String jmeno, List<String> prehrano) {
            this.jmeno = jmeno;
            this.prehrano = prehrano;
        }

        /**
         * Each call appends its verb and the clip name, for example "play la".
         */
        public void play() { prehrano.add("play " + jmeno); }
        public void loop() { prehrano.add("loop " + jmeno); }
        public void stop() { prehrano.add("stop " + jmeno); }
    }
}
