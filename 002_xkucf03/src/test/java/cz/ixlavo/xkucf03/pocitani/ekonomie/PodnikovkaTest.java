/*
 * Checks Podnikovka's formulas against hand-computed values. These are the two-period cost split
 * over a set of quantity and cost points, break-even, cost of equity, WACC, delivery size, the
 * compounding and annuity factors, and rate conversion. main is checked through its captured
 * console output, and Zaokrouhlovani's cutting of decimals is checked as well.
 */
package cz.ixlavo.xkucf03.pocitani.ekonomie;

import static cz.ixlavo.xkucf03.Pomocnik.vystup;
import static org.junit.jupiter.api.Assertions.*;

import cz.ixlavo.xkucf03.pocitani.matematika.Zaokrouhlovani;

import org.junit.jupiter.api.Test;

class PodnikovkaTest {

    /**
     * Four quantity and total-cost points. The smallest quantity is 6224 and the largest 12623.
     */
    static final MnozstviCelkoveNaklady[] BODY = {
        new MnozstviCelkoveNaklady(8460, 7776),
        new MnozstviCelkoveNaklady(6224, 6967),
        new MnozstviCelkoveNaklady(12623, 8687),
        new MnozstviCelkoveNaklady(10408, 8002)
    };

    @Test
    void mainVypiseSpocitanePriklady() {
        String text = vystup(() -> Podnikovka.main(new String[0]));
        assertTrue(text.startsWith("5294.03"), text);
        assertTrue(text.contains("--- 11 ---"));
        assertTrue(text.contains("WACC: 0.1615"));
        assertTrue(text.contains("\n22.80350850198276\n"));
    }

    @Test
    void fixniAVariabilniNakladyZNejmensihoANejvetsihoMnozstvi() {
        // Only the smallest and largest quantity points are used, giving the same split as the
        // window: variable ≈ 0.2688, fixed ≈ 5294.04.
        FixniVariabilniNaklady fv = Podnikovka.FnVnDveObdobi(BODY);
        assertEquals(5294.04, fv.getFixni(), 0.01);
        assertEquals(0.2688, fv.getVariabilni(), 0.0001);

        FixniVariabilniNaklady[] vsechny = Podnikovka.FnVnDveObdobiKomplet(BODY);
        // Four points give 12 results, one for every ordered pair of different points. Entry 3
        // must share entry 0's fixed cost.
        assertEquals(12, vsechny.length);
        for (FixniVariabilniNaklady dvojice : vsechny) assertNotNull(dvojice);
        // body 0 a 1: (7776 - 6967) / (8460 - 6224)
        assertEquals(809.0 / 2236, vsechny[0].getVariabilni(), 1e-12);
        assertEquals(vsechny[0].getFixni(), vsechny[3].getFixni(), 1e-9);
    }

    @Test
    void bodZvratuNakladyKapitaluADodavka() {
        // (1000 + 0) / (15 − 5) = 100, and with 500 added, 1500 / 10 = 150.
        assertEquals(100, Podnikovka.BodZvratu(1000, 5, 15, 0), 1e-9);
        assertEquals(150, Podnikovka.BodZvratu(1000, 5, 15, 500), 1e-9);
        // 5 / 100 + 0.03 = 0.08.
        assertEquals(0.08, Podnikovka.nakladyNaVK(5, 100, 0.03), 1e-12);
        // The expected value fits 0.15 × (1 − 0.4) × 0.35 + 0.2 × 0.65 = 0.0315 + 0.13 = 0.1615.
        assertEquals(0.1615, Podnikovka.WACC(0.15, 0.2, 0.4, 0.65), 1e-12);
        // √(2 × 130 × 10000 / 5000) = √520 ≈ 22.8035.
        assertEquals(22.8035, Podnikovka.optimalniVelikostDodavky(130, 10000, 5000), 0.0001);
    }

    @Test
    void urokovaniAnuityAPrevodMir() {
        // Discounting and then compounding over 40 periods at 20% must return the start value
        // within 1e-6.
        assertEquals(44625.34628654436, Podnikovka.urocitelBH(Podnikovka.odurocitelSH(44625.34628654436, 0.2, 40), 0.2, 40), 1e-6);
        assertEquals(15625, Podnikovka.urocitelBH(10000, 0.25, 2), 1e-9);
        assertEquals(10000, Podnikovka.odurocitelSH(15625, 0.25, 2), 1e-9);
        // Savings: 100 × (1.25² − 1) / 0.25 = 225. Present value: 100 × (1 − 1.25⁻²) / 0.25 = 144.
        // Each companion method inverts these back to 100.
        assertEquals(225, Podnikovka.stradatelBH(100, 0.25, 2), 1e-9);
        assertEquals(100, Podnikovka.fondovatelAnuita(225, 0.25, 2), 1e-9);
        assertEquals(144, Podnikovka.zasobitelSH(100, 0.25, 2), 1e-9);
        assertEquals(100, Podnikovka.umorovatelAnuita(144, 0.25, 2), 1e-9);
        assertEquals(52759.4962, Podnikovka.umorovatelAnuita(200000, 0.10, 5), 0.0001);
        // Four 3% periods give 1.03⁴ − 1 ≈ 0.1255, and neRocniUrokovaMira turns it back into 0.03.
        assertEquals(Math.pow(1.03, 4) - 1, Podnikovka.rocniUrokovaMira(0.03, 4), 1e-12);
        assertEquals(0.03, Podnikovka.neRocniUrokovaMira(Podnikovka.rocniUrokovaMira(0.03, 4), 4), 1e-12);
    }

    @Test
    void zaokrouhleniUsekava() {
        // Values are cut downward, toward negative infinity, so −2.781 becomes −2.79.
        assertEquals(2.78, Zaokrouhlovani.Zaokrouhli(2.789, 2), 1e-12);
        assertEquals(-2.79, Zaokrouhlovani.Zaokrouhli(-2.781, 2), 1e-12);
        assertEquals(5294.0, Zaokrouhlovani.Zaokrouhli(5294.9, 0), 1e-12);
    }
}
