/*
 * Launches the HSQLDB Swing database manager as a standalone desktop tool.
 */
package cz.ixlavo.xkucf03.webator;

import org.hsqldb.util.DatabaseManagerSwing;

public class EditorDB {

    public EditorDB() {
    }

    public static void main(String[] args) {
        DatabaseManagerSwing.main(new String[0]);
    }

}
