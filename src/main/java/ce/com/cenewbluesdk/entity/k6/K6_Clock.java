/*
 * Holds a time of day as a byte hour and a byte minute, set through the constructor or setters and
 * shown by toString, for example "K6_Clock{hour=7, min=30}". Nothing checks the range, so any byte
 * from -128 to 127 is stored as given.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_Clock implements Serializable {

        private byte hour;
        private byte min;


        public K6_Clock(byte hour, byte min) {
            this.hour = hour;
            this.min = min;
        }

        public byte getHour() {
            return hour;
        }

        public byte getMin() {
            return min;
        }

        public void setHour(byte hour) {
            this.hour = hour;
        }

        public void setMin(byte min) {
            this.min = min;
        }

        @Override
        public String toString() {
            return "K6_Clock{" +
                    "hour=" + hour +
                    ", min=" + min +
                    '}';
        }
}
