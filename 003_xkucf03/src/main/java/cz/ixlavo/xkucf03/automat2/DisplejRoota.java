package cz.ixlavo.xkucf03.automat2;

/** Třída, která konceptuálně slouží jako obrazovka, na které Root vidí chybová
 * hlášení automatu.
 */
public class DisplejRoota {

    /** Vypíše na obrazovku zadanou zprávu
     * @param zprava zprava, kterou chcete vypsat, typu String
     */
    public void vypis(String zprava){
        // Root messages go to standard output.
        System.out.println(zprava);
    }
}
