// Ring stand-in (stubs/host): the byte layouts the ring sends — its BLE advertisement and the payloads of the K6
// frames, each laid out the way the SDK's K6_* entity / ProcessDATA_TYPE_* parser of that data type reads it.
package com.nortaro.coolring.host.ring;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean.ProcessDATA_TYPE_SLEEP;
import ce.com.cenewbluesdk.uitl.ByteUtil;

final class RingFrames {
    /** Records per frame of a record list (the count field is one byte) */
    static final int RECORDS_PER_FRAME = 40;

    private RingFrames() {
    }

    static CEDevData frame(int type, byte... payload) {
        return new CEDevData(CEDevData.CMD_DATA, type, payload);
    }

    /** Record lists: total (2), count in this frame (1), then the records; split over frames of RECORDS_PER_FRAME */
    static List<CEDevData> records(int type, List<byte[]> items) {
        List<CEDevData> out = new ArrayList<>();
        for (int from = 0; from < items.size(); from += RECORDS_PER_FRAME) {
            List<byte[]> part = items.subList(from, Math.min(items.size(), from + RECORDS_PER_FRAME));
            int size = part.get(0).length;
            byte[] b = new byte[3 + size * part.size()];
            ByteUtil.putInt2(b, 0, items.size());
            b[2] = (byte) part.size();
            for (int i = 0; i < part.size(); i++) System.arraycopy(part.get(i), 0, b, 3 + i * size, size);
            CEDevData d = frame(type, b);
            d.setItemL(size);
            d.setItemNumber(part.size());
            out.add(d);
        }
        return out;
    }

    /** K6_HeartStruct: time s (4), value (1) — heart rate and HRV */
    static byte[] heart(long sec, int value) {
        byte[] b = new byte[5];
        ByteUtil.putInt4(b, 0, (int) sec);
        b[4] = (byte) value;
        return b;
    }

    /** K6_DATA_TYPE_REAL_O2: time s (4), SpO2 (1), end of measurement (1) */
    static byte[] o2(long sec, int value, boolean end) {
        byte[] b = new byte[6];
        ByteUtil.putInt4(b, 0, (int) sec);
        b[4] = (byte) value;
        b[5] = (byte) (end ? 1 : 0);
        return b;
    }

    /** K6_DATA_TYPE_REAL_BP: time s (4), systolic (1), diastolic (1) */
    static byte[] bp(long sec, int sbp, int dbp) {
        byte[] b = new byte[6];
        ByteUtil.putInt4(b, 0, (int) sec);
        b[4] = (byte) sbp;
        b[5] = (byte) dbp;
        return b;
    }

    /** K6_TempStruct: time s (4), °C × 100 signed (2) */
    static byte[] temp(long sec, float celsius) {
        byte[] b = new byte[6];
        ByteUtil.putInt4(b, 0, (int) sec);
        ByteUtil.putInt2(b, 4, Math.round(celsius * 100));
        return b;
    }

    /** K6_Sport (the day's totals so far): time s (4), steps (4), distance m (4), kcal (4), minutes (2) */
    static byte[] sport(long sec, int steps, int distance, int calories, int minutes) {
        byte[] b = new byte[18];
        ByteUtil.putInt4(b, 0, (int) sec);
        ByteUtil.putInt4(b, 4, steps);
        ByteUtil.putInt4(b, 8, distance);
        ByteUtil.putInt4(b, 12, calories);
        ByteUtil.putInt2(b, 16, minutes);
        return b;
    }

    /** K6_Mix_sport_Struct record: start s (4), end s (4), steps (4), distance m (4), kcal (2), heart rate (1) */
    static byte[] mixSport(long startSec, long endSec, int steps, int distance, int calories, int hr) {
        byte[] b = new byte[19];
        ByteUtil.putInt4(b, 0, (int) startSec);
        ByteUtil.putInt4(b, 4, (int) endSec);
        ByteUtil.putInt4(b, 8, steps);
        ByteUtil.putInt4(b, 12, distance);
        ByteUtil.putInt2(b, 16, calories);
        b[18] = (byte) hr;
        return b;
    }

    /** K6_Mix_sport_Struct recovery record: time s (4), low-activity minutes (2), active hours (1), last active hour (1), training minutes (2) */
    static byte[] recovery(long sec, int lowActivityMinutes, int activeHours, int lastActiveHour, int trainingMinutes) {
        byte[] b = new byte[10];
        ByteUtil.putInt4(b, 0, (int) sec);
        ByteUtil.putInt2(b, 4, lowActivityMinutes);
        b[6] = (byte) activeHours;
        b[7] = (byte) lastActiveHour;
        ByteUtil.putInt2(b, 8, trainingMinutes);
        return b;
    }

    /** K6_DevInfoStruct: customer (2), device type (2), battery (1), firmware version (16, ASCII, 0-padded) */
    static byte[] devInfo(int customerId, int devType, int battery, String firmware) {
        byte[] b = new byte[5 + 16];
        ByteUtil.putInt2(b, 0, customerId);
        ByteUtil.putInt2(b, 2, devType);
        b[4] = (byte) battery;
        byte[] v = firmware.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(v, 0, b, 5, Math.min(v.length, 16));
        return b;
    }

    /** K6_DATA_TYPE_HARDWARE_INFO: width (2), height (2), colour depth (1) */
    static byte[] hardware(int width, int height, int rgb) {
        byte[] b = new byte[5];
        ByteUtil.putInt2(b, 0, width);
        ByteUtil.putInt2(b, 2, height);
        b[4] = (byte) rgb;
        return b;
    }

    /** K6_DATA_TYPE_COUNTER: cleared flag (1), 3 reserved, count (4) */
    static byte[] counter(boolean cleared, int count) {
        byte[] b = new byte[8];
        b[0] = (byte) (cleared ? 1 : 0);
        ByteUtil.putInt4(b, 4, count);
        return b;
    }

    /**
     * Sleep state points {type, time s} as ProcessDATA_TYPE_SLEEP reads them: total (2), day blocks (1), each block:
     * valid points (1) + SLOTS_PER_DAY slots of type (1) + time (4), unused slots zero.
     */
    static byte[] sleep(List<long[]> points) {
        int per = ProcessDATA_TYPE_SLEEP.SLOTS_PER_DAY, slot = ProcessDATA_TYPE_SLEEP.SLOT_SIZE;
        int blocks = (points.size() + per - 1) / per;
        byte[] b = new byte[3 + blocks * (1 + per * slot)];
        ByteUtil.putInt2(b, 0, points.size());
        b[2] = (byte) blocks;
        int pos = 3;
        for (int k = 0; k < blocks; k++) {
            int n = Math.min(per, points.size() - k * per);
            b[pos] = (byte) n;
            for (int i = 0; i < n; i++) {
                long[] p = points.get(k * per + i);
                b[pos + 1 + i * slot] = (byte) p[0];
                ByteUtil.putInt4(b, pos + 2 + i * slot, (int) p[1]);
            }
            pos += 1 + per * slot;
        }
        return b;
    }

    /**
     * Raw advertising data as K6ManufacturerInfo parses it: flags; the K6 service (0xF618) as the first 16-bit service
     * UUID; one manufacturer record whose company id is battery (high byte) and charging state (low byte), followed by
     * 22 bytes: device id (2), MAC (6), 3 reserved, firmware digits (3, ASCII), '_', device type (2, ASCII digits),
     * 5 reserved; the complete local name.
     */
    static byte[] advertisement(String name, byte[] mac, int battery, boolean charging, String firmware, int devType) {
        byte[] m = new byte[22];
        m[0] = mac[5];
        m[1] = mac[4];
        System.arraycopy(mac, 0, m, 2, 6);
        String digits = (firmware.replaceAll("[^0-9]", "") + "000").substring(0, 3);
        System.arraycopy(digits.getBytes(StandardCharsets.US_ASCII), 0, m, 11, 3);
        m[14] = '_';
        System.arraycopy(String.format("%02d", devType % 100).getBytes(StandardCharsets.US_ASCII), 0, m, 15, 2);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[3 + 4 + 4 + m.length + 2 + n.length];
        int p = 0;
        b[p++] = 2; b[p++] = 0x01; b[p++] = 0x06;
        b[p++] = 3; b[p++] = 0x03; b[p++] = 0x18; b[p++] = (byte) 0xF6;
        b[p++] = (byte) (3 + m.length); b[p++] = (byte) 0xFF; b[p++] = (byte) (charging ? 1 : 0); b[p++] = (byte) battery;
        System.arraycopy(m, 0, b, p, m.length);
        p += m.length;
        b[p++] = (byte) (1 + n.length); b[p++] = 0x09;
        System.arraycopy(n, 0, b, p, n.length);
        return b;
    }
}
