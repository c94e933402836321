/*
 * Checks KurzyTXT against the rate list at the address in the cnb.url property. It covers the USD
 * rate, conversion both ways, and per-unit rates for currencies quoted per 100 or 1000 units. It
 * also checks a rate of 0 for unknown names and the behaviour when the list cannot be read.
 */
package cz.ixlavo.xkucf03.cnb;

import static cz.ixlavo.xkucf03.Pomocnik.vystup;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Kurzovní lístek ze stubs/cnb, na který ukazuje nastavení cnb.url. */
class KurzyTXTTest {

    @Test
    void mainVypiseDatumKurzAPrevody() {
        String text = vystup(() -> KurzyTXT.main(new String[0]));
        assertTrue(text.startsWith("Kurzy jsou aktuální k datu: 17.12.2026 #244\nKurz dolaru: 20.765\n"), text);
        // 400 / 20.765 is computed in float and given a comma separator, so it matches the printed
        // text exactly.
        assertTrue(text.contains("Kolik dolarů za 400 Kč: $ " + String.valueOf(400 / 20.765f).replace('.', ',') + " USD\n"));
        assertTrue(text.contains("Kolik korun za 100 dolarů: 2076,5 Kč\n"));
    }

    @Test
    void prevodyTamAZpetAKurzZaStoJednotek() {
        KurzyTXT k = new KurzyTXT();
        assertTrue(k.isPripojen());
        assertEquals("17.12.2026 #244", k.getDatum());
        assertEquals(20.765f, k.getKurz(KurzyTXT.KOD_USD));
        assertEquals(400 / 20.765f, k.prevedNaCizi(KurzyTXT.KOD_USD, 400));
        assertEquals(100 * 20.765f, k.prevedNaKc(KurzyTXT.KOD_USD, 100));
        assertEquals("2076,5 Kč", k.prevedNaKcR(KurzyTXT.KOD_USD, 100, "", " Kč"));
        // Currencies quoted per 100 or per 1000 units are divided down to a single unit.
        assertEquals(13.302f / 100, k.getKurz("Japonsko"));
        assertEquals(1000 * 13.302f / 100, k.prevedNaKc("Japonsko", 1000), 0.001);
        assertEquals(1.268f / 1000, k.getKurz("Indonesie"));
    }

    @Test
    void menaMimoListekMaKurzNula() {
        KurzyTXT k = new KurzyTXT();
        // The unknown name gives 0 both before and after a known lookup, so one lookup's rate does
        // not carry into the next.
        assertEquals(0, k.getKurz("Atlantida"));
        assertEquals(13.302f / 100, k.getKurz("Japonsko"));
        assertEquals(0, k.getKurz("Atlantida"));
    }

    @Test
    void bezListkuJeOdpojenoAPrevodyVraciChybu() {
        String adresa = System.getProperty("cnb.url");
        // With a missing file there is no connection, and rates and numeric conversions give 0.
        // The formatted conversions return the error text without prefix or suffix.
        System.setProperty("cnb.url", new File("neexistuje.txt").toURI().toString());
        try {
            KurzyTXT k = new KurzyTXT();
            assertFalse(k.isPripojen());
            assertEquals(0, k.getKurz(KurzyTXT.KOD_USD));
            assertEquals(0, k.prevedNaCizi(KurzyTXT.KOD_USD, 400));
            assertEquals("Chyba spojení", k.prevedNaCiziR(KurzyTXT.KOD_USD, 400, "$ ", ""));
            assertEquals("Chyba spojení", k.prevedNaKcR(KurzyTXT.KOD_USD, 100, "", " Kč"));
        } finally {
            System.setProperty("cnb.url", adresa);
        }
    }
}
