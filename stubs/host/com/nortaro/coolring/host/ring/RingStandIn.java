// Ring stand-in (a device; stubs/host, test class path): plays one K6 ring over Robolectric's Bluetooth shadows so
// that the SDK's own BLE code runs. It advertises in BLE scans (name, MAC, the K6 service and manufacturer record),
// accepts the SDK's GATT connection and offers the K6 service with its write and notify characteristics, reads the
// frames the app writes (K6PacketCodec), answers them the way a ring does, and sends the readings it is given as K6
// notifications laid out the way the matching ProcessDATA_TYPE_* parser reads them. Deterministic: no random values;
// replies are posted to the main looper, live measurement readings LIVE_INTERVAL_MS apart.
package com.nortaro.coolring.host.ring;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.ota.K6OtaTransfer;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.proxy.K6PacketCodec;
import ce.com.cenewbluesdk.uitl.ByteUtil;

public class RingStandIn {
    public static final String DEFAULT_NAME = "Ring R1";
    public static final String DEFAULT_MAC = "D2:4E:6F:10:20:30";
    /** Live readings sent for one spot measurement, then the result (HR_CONTROL 1) */
    public static final int LIVE_READINGS = 3;
    public static final long LIVE_INTERVAL_MS = 1000;
    /** Live sport data during an app workout */
    public static final long SPORT_INTERVAL_MS = 2000;
    /** A connection attempt to a ring that is off fails after this (GATT status 133) */
    public static final long CONNECT_TIMEOUT_MS = 2000;
    /** Below this battery level the ring refuses a firmware update (OTA status 1) */
    public static final int OTA_MIN_BATTERY = 20;
    public static final int GATT_ERROR = 133;
    /** Settings the ring reports back once stored: app's data type -> type of the ring's report */
    private static final Map<Integer, Integer> ECHO = new HashMap<>();

    static {
        for (int t : new int[]{K6DataType.ALARM, K6DataType.SITTING_REMIND, K6DataType.GESTURE, K6DataType.FORGET_DISTURB,
                K6DataType.TARGET_ALARM, K6DataType.DRINK_ALARM, K6DataType.HAND_RISE, K6DataType.HEART_AUTO_SWITCH,
                K6DataType.LIGHTEN, K6DataType.NIGHT_MODE, K6DataType.BRIGHTNESS, K6DataType.DRUG_ALARM}) {
            ECHO.put(t, t);
        }
        ECHO.put(K6DataType.LEFT_RIGHT_HAND, K6DataType.SET_LEFT_RIGHT);
    }

    private static RingStandIn current;

    private final String name;
    private final String mac;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;
    private ShadowBluetoothLeScanner scanner;
    private ScanResult advert;
    private Link link;

    // the ring's own state
    private int customerId = 838;
    private int devType = 1;
    private String firmware = "2.0.0";
    private int battery = 85;
    private boolean charging;
    private int functions = (1 << 10) - 1;   // every K6_DATA_TYPE_FUNCTION_CONTROL bit but the touch screen
    private int rssi = -55;
    private boolean powered = true;
    private boolean bound;
    private int vibrations;
    private int counter;
    private int connections;
    private final Map<Integer, byte[]> settings = new LinkedHashMap<>();
    private final List<CEDevData> received = new ArrayList<>();

    // the wearer, as the sensors read them now
    private int heartRate = 72;
    private int spo2 = 98;
    private int hrv = 45;
    private int sbp = 118;
    private int dbp = 76;
    private float temperature = 36.5f;
    private int steps, distance, calories, activeMinutes;

    // records waiting for the app's sync requests
    private final List<byte[]> heartRecords = new ArrayList<>();
    private final List<byte[]> o2Records = new ArrayList<>();
    private final List<byte[]> bpRecords = new ArrayList<>();
    private final List<byte[]> hrvRecords = new ArrayList<>();
    private final List<byte[]> tempRecords = new ArrayList<>();
    private final List<byte[]> recoveryRecords = new ArrayList<>();
    private final List<long[]> sleepPoints = new ArrayList<>();

    // spot measurement, app workout and firmware update in progress
    private int liveType = -1;
    private boolean noReading;
    private int liveStep;
    private int sportType;
    private long sportStart;
    private int sportSeconds;
    private boolean sportRunning;
    private int otaSize = -1;
    private int otaCrc;
    private String otaVersion;
    private int otaNext;
    private final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();

    private final Runnable live = new Runnable() {
        @Override
        public void run() {
            liveReading();
        }
    };
    private final Runnable sportTick = new Runnable() {
        @Override
        public void run() {
            sportReading();
        }
    };

    private RingStandIn(String name, String mac) {
        this.name = name;
        this.mac = mac.toUpperCase();
    }

    // ---------------- start ----------------

    /** Turns Bluetooth on and puts a ring with the default name and MAC in range. Call inside the Robolectric sandbox, before the app scans. */
    public static RingStandIn install(Context context) {
        return install(context, DEFAULT_NAME, DEFAULT_MAC);
    }

    public static synchronized RingStandIn install(Context context, String name, String mac) {
        if (current != null) current.detach();
        current = new RingStandIn(name, mac);
        current.attach(context);
        return current;
    }

    /** The ring installed last (null before install) */
    public static RingStandIn get() {
        return current;
    }

    /** The ring is off the finger: it takes a spot measurement's start but sends no reading */
    public RingStandIn noReading(boolean on) {
        noReading = on;
        return this;
    }

    /** The clock the ring and the app share, in seconds (timestamps of records) */
    public static long nowSec() {
        return System.currentTimeMillis() / 1000L;
    }

    private BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    private void attach(Context context) {
        BluetoothAdapter adapter = adapter(context);
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(this::onNewGatt);
        BluetoothLeScanner le = adapter.getBluetoothLeScanner();
        scanner = le == null ? null : Shadow.extract(le);
        advertise();
    }

    /** The ring leaves: out of range, connection dropped, no longer answering connectGatt */
    private void detach() {
        powerOff();
        ((ShadowBluetoothDevice) Shadow.extract(device)).setGattConnectionInterceptor(null);
    }

    // ---------------- advertising ----------------

    /** (Re)puts the ring's current advertisement among the scan results */
    private void advertise() {
        withdraw();
        if (scanner == null || !powered) return;
        ScanRecord record = ScanRecord.parseFromBytes(RingFrames.advertisement(name, macBytes(), battery, charging, firmware, devType));
        advert = new ScanResult(device, 0x11, 1, 0, 0xFF, 127, rssi, 0, record, SystemClock.elapsedRealtimeNanos());
        scanner.addScanResult(advert);
    }

    /** Takes the advertisement out of later scans (the shadow scanner has no remove, so its result set is edited) */
    private void withdraw() {
        if (advert == null || scanner == null) return;
        try {
            Field f = ShadowBluetoothLeScanner.class.getDeclaredField("scanResults");
            f.setAccessible(true);
            ((Collection<?>) f.get(scanner)).remove(advert);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // this shadow keeps its results elsewhere: the ring stays visible
        }
        advert = null;
    }

    private byte[] macBytes() {
        String[] p = mac.split(":");
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) b[i] = (byte) Integer.parseInt(p[i], 16);
        return b;
    }

    // ---------------- GATT link ----------------

    /** ShadowBluetoothDevice.connectGatt: put the ring's link between the gatt and the SDK's callback, then connect */
    private void onNewGatt(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt sg = Shadow.extract(gatt);
        final Link l = new Link(gatt, sg.getGattCallback());
        sg.setGattCallback(l);
        sg.addDiscoverableService(l.service);
        sg.allowCharacteristicNotification(l.notify);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sg.isClosed()) return;
                if (!powered) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!sg.isClosed()) l.app.onConnectionStateChange(gatt, GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED);
                        }
                    }, CONNECT_TIMEOUT_MS);
                    return;
                }
                if (link != null && link != l) dropLink();
                link = l;
                connections++;
                sg.notifyConnection(mac);
            }
        });
    }

    /** The ring ends the connection (power off, restart) */
    private void dropLink() {
        Link l = link;
        if (l == null) return;
        linkDown(l);
        ((ShadowBluetoothGatt) Shadow.extract(l.gatt)).notifyDisconnection(mac);
    }

    private void linkDown(Link l) {
        if (link != l) return;
        link = null;
        stopLive();
        stopSport();
        otaSize = -1;
    }

    /** One GATT connection: the K6 service it offers, and the callbacks between the shadow gatt and the SDK */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattService service = new BluetoothGattService(K6PacketCodec.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(K6PacketCodec.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        final K6PacketCodec.Assembler in = new K6PacketCodec.Assembler();
        boolean notifying;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(K6PacketCodec.WRITE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            notify.addDescriptor(new BluetoothGattDescriptor(K6PacketCodec.CCCD_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) linkDown(this);
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (K6PacketCodec.CCCD_UUID.equals(descriptor.getUuid())) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            if (status != BluetoothGatt.GATT_SUCCESS || !K6PacketCodec.WRITE_UUID.equals(characteristic.getUuid())) return;
            for (final CEDevData frame : in.feed(value)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (link == Link.this) onFrame(frame);
                    }
                });
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        /** One frame to the app, in notifications of at most 20 bytes */
        void send(CEDevData frame) {
            if (!notifying) return;
            for (byte[] piece : K6PacketCodec.split(K6PacketCodec.encode(frame), K6PacketCodec.DEFAULT_CHUNK)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    app.onCharacteristicChanged(gatt, notify, piece);
                } else {
                    notify.setValue(piece);
                    app.onCharacteristicChanged(gatt, notify);
                }
            }
        }
    }

    private void send(CEDevData... frames) {
        send(Arrays.asList(frames));
    }

    private void send(List<CEDevData> frames) {
        Link l = link;
        if (l == null) return;
        for (CEDevData f : frames) l.send(f);
    }

    // ---------------- the app's frames ----------------

    private void onFrame(CEDevData f) {
        received.add(f);
        int type = K6DataType.normalize(f.getDataType());
        byte[] d = f.getData();
        if (f.getCmd() == CEDevData.CMD_REQUEST) {
            onRequest(type);
            return;
        }
        int on = d.length > 0 ? d[0] & 0xFF : 0;
        switch (type) {
            case K6DataType.PAIR_FINISH:
                bound = true;
                send(RingFrames.frame(K6DataType.PAIR_FINISH, (byte) 1));
                break;
            case K6DataType.HEART_REAL:
            case K6DataType.REAL_O2:
            case K6DataType.HEART_REAL_V:
            case K6DataType.REAL_TEMP:
            case K6DataType.REAL_BP:
                if (on == 1) startLive(type); else if (liveType == type) stopLive();
                break;
            case K6DataType.FIND_PHONE:   // the app looks for the ring: it vibrates
                if (on != 0) vibrations++;
                break;
            case K6DataType.APP_SPORT:
                onAppSport(d);
                break;
            case K6DataType.COUNTER:
                counter = 0;
                send(RingFrames.frame(K6DataType.COUNTER, RingFrames.counter(true, 0)));
                break;
            case K6DataType.UNBIND:
                bound = false;
                settings.clear();
                clearRecords();
                break;
            case K6DataType.CLEAR_DATA:
                clearRecords();
                steps = distance = calories = activeMinutes = 0;
                break;
            case K6DataType.SHUTDOWN:
                powerOff();
                break;
            case K6DataType.DEV_RESTART:
                dropLink();
                break;
            case K6DataType.OTA_STATUS:
                otaStart(d);
                break;
            case K6DataType.OTA_DATA:
                otaPacket(d);
                break;
            default:
                settings.put(type, d.clone());
                Integer echo = ECHO.get(type);
                if (echo != null) {
                    CEDevData r = RingFrames.frame(echo, d.clone());
                    r.setItemL(f.getItemL());
                    r.setItemNumber(f.getItemNumber());
                    send(r);
                }
        }
    }

    private void onRequest(int type) {
        switch (type) {
            case K6DataType.DEV_INFO:
                send(RingFrames.frame(K6DataType.DEV_INFO, RingFrames.devInfo(customerId, devType, battery, firmware)));
                break;
            case K6DataType.FUNCTION_CONTROL:
                send(RingFrames.frame(K6DataType.FUNCTION_CONTROL, ByteUtil.int2byte4(functions)));
                break;
            case K6DataType.HARDWARE_INFO:
                send(RingFrames.frame(K6DataType.HARDWARE_INFO, RingFrames.hardware(0, 0, 0)));
                break;
            case K6DataType.SYNC_DEV:   // the day's activity so far and the battery
                send(RingFrames.records(K6DataType.SPORT, listOf(RingFrames.sport(nowSec(), steps, distance, calories, activeMinutes))));
                send(batteryFrame());
                break;
            case K6DataType.SYNC_HISTORY:   // the records measured since the last sync
                send(flush(K6DataType.HEART_HISTORY, heartRecords));
                send(flush(K6DataType.REAL_O2_HISTORY, o2Records));
                send(flush(K6DataType.REAL_BP, bpRecords));
                send(flush(K6DataType.HISTORY_HEART_REAL_V, hrvRecords));
                send(flush(K6DataType.HISTORY_REAL_TEMP, tempRecords));
                send(flush(K6DataType.BODY_RECOVERY_HISTORY, recoveryRecords));
                break;
            case K6DataType.SLEEP:   // sleep sync, also the app's heartbeat: always answered, points sent once
                send(RingFrames.frame(K6DataType.SLEEP, RingFrames.sleep(sleepPoints)));
                sleepPoints.clear();
                break;
            case K6DataType.COUNTER:
                send(RingFrames.frame(K6DataType.COUNTER, RingFrames.counter(false, counter)));
                break;
            default:
                break;
        }
    }

    private static List<byte[]> listOf(byte[] item) {
        List<byte[]> l = new ArrayList<>();
        l.add(item);
        return l;
    }

    private List<CEDevData> flush(int type, List<byte[]> records) {
        List<CEDevData> frames = RingFrames.records(type, records);
        records.clear();
        return frames;
    }

    private void clearRecords() {
        heartRecords.clear();
        o2Records.clear();
        bpRecords.clear();
        hrvRecords.clear();
        tempRecords.clear();
        recoveryRecords.clear();
        sleepPoints.clear();
    }

    private CEDevData batteryFrame() {
        return RingFrames.frame(K6DataType.BATTERY, (byte) battery, (byte) (charging ? 1 : 0));
    }

    private void powerOff() {
        powered = false;
        stopLive();
        stopSport();
        withdraw();
        dropLink();
    }

    // ---------------- spot measurement ----------------

    private void startLive(int type) {
        stopLive();
        liveType = type;
        liveStep = 0;
        if (!noReading) handler.postDelayed(live, LIVE_INTERVAL_MS);
    }

    private void stopLive() {
        handler.removeCallbacks(live);
        liveType = -1;
    }

    /** LIVE_READINGS readings of the wearer's current value, then the result: HR_CONTROL 1 (done) */
    private void liveReading() {
        if (link == null || liveType < 0) return;
        long now = nowSec();
        boolean last = ++liveStep >= LIVE_READINGS;
        List<byte[]> one = new ArrayList<>();
        switch (liveType) {
            case K6DataType.HEART_REAL: one.add(RingFrames.heart(now, heartRate)); break;
            case K6DataType.HEART_REAL_V: one.add(RingFrames.heart(now, hrv)); break;
            case K6DataType.REAL_TEMP: one.add(RingFrames.temp(now, temperature)); break;
            case K6DataType.REAL_BP: one.add(RingFrames.bp(now, sbp, dbp)); break;
            default:
                one.add(RingFrames.o2(now, spo2, false));
                if (last) one.add(RingFrames.o2(now, spo2, true));
        }
        send(RingFrames.records(liveType, one));
        if (last) {
            liveType = -1;
            send(RingFrames.frame(K6DataType.HR_CONTROL, (byte) 1));
        } else {
            handler.postDelayed(live, LIVE_INTERVAL_MS);
        }
    }

    // ---------------- app workout ----------------

    /** APP_SPORT from the app: type (1), status (1: 1 start, 2 pause, 3 resume, 0 stop), time (4), distance (4) */
    private void onAppSport(byte[] d) {
        if (d.length < 2) return;
        int status = d[1] & 0xFF;
        if (status == 1) {
            sportType = d[0] & 0xFF;
            sportStart = nowSec();
            sportSeconds = 0;
        }
        if (status == 1 || status == 3) {
            sportRunning = true;
            handler.removeCallbacks(sportTick);
            handler.postDelayed(sportTick, SPORT_INTERVAL_MS);
        } else {
            stopSport();
        }
    }

    private void stopSport() {
        sportRunning = false;
        handler.removeCallbacks(sportTick);
    }

    /** Live sport data: the workout so far at 2 steps and 1.5 m per second, with the wearer's heart rate */
    private void sportReading() {
        if (!sportRunning || link == null) return;
        sportSeconds += (int) (SPORT_INTERVAL_MS / 1000);
        int s = sportSeconds * 2;
        send(RingFrames.records(K6DataType.SPORT_NEW_DATA_REAL, listOf(RingFrames.mixSport(sportStart, sportStart + sportSeconds,
                s, sportSeconds * 3 / 2, s / 25, heartRate))));
        handler.postDelayed(sportTick, SPORT_INTERVAL_MS);
    }

    // ---------------- firmware update ----------------

    /** OTA_STATUS: size (4), CRC-16 (2), version length (1), version; answer 0 = go, 1 = battery too low */
    private void otaStart(byte[] d) {
        if (d.length < 7) return;
        int status = battery < OTA_MIN_BATTERY ? 1 : 0;
        if (status == 0) {
            otaSize = ByteUtil.byte4ToInt(d, 0);
            otaCrc = ByteUtil.byte2ToInt(d, 4);
            otaVersion = new String(d, 7, Math.min(d[6] & 0xFF, d.length - 7), StandardCharsets.US_ASCII);
            otaNext = 0;
            otaImage.reset();
        }
        send(RingFrames.frame(K6DataType.OTA_STATUS, (byte) status));
    }

    /** OTA_DATA: packet number (2) + data; answer 1 + next number, 0 on error; OTA_PROGRESS 2, 100 once the image checks out */
    private void otaPacket(byte[] d) {
        if (otaSize < 0 || d.length < 2 || ByteUtil.byte2ToInt(d, 0) != otaNext) {
            otaSize = -1;
            send(RingFrames.frame(K6DataType.OTA_DATA, (byte) 0));
            return;
        }
        otaImage.write(d, 2, d.length - 2);
        otaNext++;
        byte[] next = ByteUtil.int2byte2(otaNext);
        send(RingFrames.frame(K6DataType.OTA_DATA, (byte) K6OtaTransfer.ACK_OK, next[0], next[1]));
        if (otaImage.size() < otaSize) return;
        byte[] image = otaImage.toByteArray();
        boolean ok = image.length == otaSize && K6PacketCodec.crc16(image, 0, image.length) == otaCrc;
        otaSize = -1;
        if (ok) {
            firmware = otaVersion;
            send(RingFrames.frame(K6DataType.OTA_PROGRESS, (byte) K6OtaTransfer.ACK_PROGRESS, (byte) 100));
        } else {
            send(RingFrames.frame(K6DataType.OTA_DATA, (byte) 0));
        }
    }

    // ---------------- readings given by tests (sent on the app's sync requests) ----------------

    /** The wearer's heart rate now: a daily heart-rate record (sent on the next history sync) and the value of live HR measurements */
    public RingStandIn heartRate(int bpm) {
        return heartRate(bpm, nowSec());
    }

    public RingStandIn heartRate(int bpm, long timeSec) {
        heartRate = bpm;
        heartRecords.add(RingFrames.heart(timeSec, bpm));
        return this;
    }

    public RingStandIn spo2(int percent) {
        return spo2(percent, nowSec());
    }

    public RingStandIn spo2(int percent, long timeSec) {
        spo2 = percent;
        o2Records.add(RingFrames.o2(timeSec, percent, false));
        return this;
    }

    public RingStandIn hrv(int ms) {
        return hrv(ms, nowSec());
    }

    public RingStandIn hrv(int ms, long timeSec) {
        hrv = ms;
        hrvRecords.add(RingFrames.heart(timeSec, ms));
        return this;
    }

    public RingStandIn bloodPressure(int systolic, int diastolic) {
        return bloodPressure(systolic, diastolic, nowSec());
    }

    public RingStandIn bloodPressure(int systolic, int diastolic, long timeSec) {
        sbp = systolic;
        dbp = diastolic;
        bpRecords.add(RingFrames.bp(timeSec, systolic, diastolic));
        return this;
    }

    public RingStandIn temperature(float celsius) {
        return temperature(celsius, nowSec());
    }

    public RingStandIn temperature(float celsius, long timeSec) {
        temperature = celsius;
        tempRecords.add(RingFrames.temp(timeSec, celsius));
        return this;
    }

    /** The day's step count; distance 0.7 m and 0.04 kcal a step, a minute of activity per 100 steps */
    public RingStandIn steps(int count) {
        return steps(count, count * 7 / 10, count / 25, count / 100);
    }

    /** The day's activity totals so far (sent on the next device sync) */
    public RingStandIn steps(int count, int distanceM, int kcal, int minutes) {
        steps = count;
        distance = distanceM;
        calories = kcal;
        activeMinutes = minutes;
        return this;
    }

    /** A night's sleep from bedtime: half the light sleep, the deep sleep, the other half of the light sleep, then awake */
    public RingStandIn sleep(long bedtimeSec, int lightMinutes, int deepMinutes) {
        int first = lightMinutes / 2;
        return sleepStages(bedtimeSec, 3, first, 2, deepMinutes, 3, lightMinutes - first);
    }

    /**
     * A night's sleep as (stage, minutes) pairs from bedtime; stage 3 light, 2 deep, 5 restless. The first point goes out
     * as type 1 (falls asleep, counted as light) and a type 4 point (wakes up) ends the night.
     */
    public RingStandIn sleepStages(long bedtimeSec, int... stageMinutes) {
        long t = bedtimeSec;
        for (int i = 0; i + 1 < stageMinutes.length; i += 2) {
            sleepPoints.add(new long[]{i == 0 ? 1 : stageMinutes[i], t});
            t += stageMinutes[i + 1] * 60L;
        }
        sleepPoints.add(new long[]{4, t});
        return this;
    }

    /** A body-recovery record of a day (sent on the next history sync) */
    public RingStandIn recovery(long timeSec, int lowActivityMinutes, int activeHours, int lastActiveHour, int trainingMinutes) {
        recoveryRecords.add(RingFrames.recovery(timeSec, lowActivityMinutes, activeHours, lastActiveHour, trainingMinutes));
        return this;
    }

    // ---------------- the ring's own state ----------------

    /** Battery level; reported at once when connected and in the advertisement */
    public RingStandIn battery(int percent, boolean charging) {
        this.battery = percent;
        this.charging = charging;
        send(batteryFrame());
        advertise();
        return this;
    }

    public RingStandIn firmware(String version) {
        this.firmware = version;
        advertise();
        return this;
    }

    public RingStandIn customer(int customerId, int devType) {
        this.customerId = customerId;
        this.devType = devType;
        advertise();
        return this;
    }

    /** K6_DATA_TYPE_FUNCTION_CONTROL bits (BIT_*) the ring reports */
    public RingStandIn functions(int flags) {
        this.functions = flags;
        return this;
    }

    public RingStandIn counter(int count) {
        this.counter = count;
        return this;
    }

    public RingStandIn rssi(int rssi) {
        this.rssi = rssi;
        advertise();
        return this;
    }

    /** Turns the ring back on after a shutdown: it advertises and accepts connections again */
    public RingStandIn powerOn() {
        powered = true;
        advertise();
        return this;
    }

    /** The ring's power button / a flat battery: it drops the connection and stops advertising */
    public RingStandIn turnOff() {
        powerOff();
        return this;
    }

    // ---------------- what the wearer does on the ring ----------------

    /** Find-phone from the ring (1 start, 0 stop) */
    public void findPhone(boolean on) {
        send(RingFrames.frame(K6DataType.FIND_PHONE, (byte) (on ? 1 : 0)));
    }

    /** The shutter gesture while the app's remote camera is open */
    public void takePhoto() {
        send(RingFrames.frame(K6DataType.PHOTOGRAPH, (byte) 1));
    }

    /** A workout button on the ring: 2 pause, 3 resume, 4 end, 5 ask for the app's time and distance */
    public void sportButton(int status) {
        byte[] b = new byte[10];
        b[0] = (byte) sportType;
        b[1] = (byte) status;
        ByteUtil.putInt4(b, 2, sportSeconds);
        ByteUtil.putInt4(b, 6, sportSeconds * 3 / 2);
        send(RingFrames.frame(K6DataType.APP_SPORT, b));
    }

    // ---------------- what tests read back ----------------

    public String getName() { return name; }
    public String getMac() { return mac; }
    public int getBattery() { return battery; }
    public String getFirmware() { return firmware; }
    public boolean isPoweredOn() { return powered; }
    /** Connected with notifications on */
    public boolean isConnected() { return link != null && link.notifying; }
    /** Bound by the app (pair finished, not unbound since) */
    public boolean isBound() { return bound; }
    /** Times the ring vibrated for the app's find-device */
    public int getVibrations() { return vibrations; }
    /** GATT connections accepted so far */
    public int getConnections() { return connections; }
    /** The spot measurement running (HEART_REAL, REAL_O2, ... data type) or -1 */
    public int getMeasuring() { return liveType; }
    public boolean isWorkoutRunning() { return sportRunning; }

    /** The last payload of a setting the app sent (K6DataType), null if none */
    public byte[] getSetting(int type) {
        byte[] b = settings.get(type);
        return b == null ? null : b.clone();
    }

    /** Every frame the app wrote, in order */
    public List<CEDevData> getReceived() {
        return new ArrayList<>(received);
    }

    /** Payloads of the frames of one data type the app wrote, in order */
    public List<byte[]> getReceived(int type) {
        List<byte[]> out = new ArrayList<>();
        for (CEDevData f : received) if (K6DataType.normalize(f.getDataType()) == type) out.add(f.getData().clone());
        return out;
    }
}
