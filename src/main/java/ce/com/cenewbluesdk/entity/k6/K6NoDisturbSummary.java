/*
 * Holds a no-disturb setting as an int switch value plus a list of K6_NoDisturb entries, both
 * public fields that also have plain getters and setters.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;
import java.util.ArrayList;

public class K6NoDisturbSummary implements Serializable {

    public int swit;
    /**
     * Declared as a raw ArrayList, so the typed getter returns it through an unchecked conversion.
     */
    public java.util.ArrayList list; // arraylist<K6_NoDisturb>

    public K6NoDisturbSummary(int swit, ArrayList<K6_NoDisturb> list) {
        this.swit = swit;
        this.list = list;
    }

    public ArrayList<K6_NoDisturb> getList() {
        return list;
    }

    public int getSwit() {
        return swit;
    }

    public void setList(ArrayList<K6_NoDisturb> list) {
        this.list = list;
    }

    public void setSwit(int swit) {
        this.swit = swit;
    }
}
