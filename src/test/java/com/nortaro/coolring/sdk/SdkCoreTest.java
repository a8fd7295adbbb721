/*
 * Checks the ring protocol layer below the screens: frames are encoded, split and reassembled,
 * commands reach the simulated ring in call order, and received frames reach the listeners keyed
 * by action. The `ring` simulator and `idle` come from AppTest. The `listen` helper returns a live
 * list that its callback fills, so it must be called before the data arrives and read only after
 * `idle`. `connect` waits a second and then asserts the link, so any test that calls it expects
 * its later sends to reach the ring.
 */
package com.nortaro.coolring.sdk;

import com.nortaro.coolring.AppTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.K6DataType;
import ce.com.cenewbluesdk.proxy.K6PacketCodec;
import ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SendBlueToothData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ring SDK's core: framing, reassembly, checksums, dispatch to parsers and listeners, the send queue. */
public class SdkCoreTest extends AppTest {

    private CEDevK6Proxy proxy() {
        return BleFactory.getInstance().getK6Proxy();
    }

    private void connect() {
        // The simulated ring's address is passed, with the second argument left empty.
        BluetoothHelper.getInstance().connectDev(ring.getMac(), "");
        // Gives the connection time to complete before the assertion below.
        idle(1000);
        assertTrue(ring.isConnected());
    }

    private <T> List<T> listen(String key) {
        // The callback appends to this list, so the caller sees deliveries only after it has let
        // the queue run.
        List<T> got = new ArrayList<>();
        IK6AnalysiDevRcvDataManager rcv = BluetoothHelper.getInstance().getRcvDataManager();
        // The caller picks the element type, and it must match what the manager delivers for this
        // key.
        rcv.addBleDataResultListener(key, (T data) -> got.add(data));
        return got;
    }

    @Test
    public void framesAreLaidOutSplitAndReassembled() {
        byte[] payload = new byte[30];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) i;
        CEDevData sent = new CEDevData(CEDevData.CMD_DATA, K6DataType.DRUG_ALARM, payload);
        byte[] frame = K6PacketCodec.encode(sent);
        assertArrayEquals(new byte[]{(byte) 0xCE, 1, (byte) 0xA4, 0, 30, 0, 1, 0, 30, 0}, Arrays.copyOf(frame, 10));   // magic, cmd, type, item length, items, payload length
        // 42 bytes: the 10-byte header checked above, the 30 payload bytes and 2 trailing check
        // bytes.
        assertEquals(10 + 30 + 2, frame.length);
        byte[] corrupt = frame.clone();
        // Byte 12 is payload[2], since the header takes 10 bytes. Flipping it leaves the length
        // fields intact, so the assembler reads a whole frame and rejects it only on the check.
        corrupt[12] ^= 1;
        // 3 + 42 + 42 = 87 bytes. The first three stay zero and act as noise.
        byte[] stream = new byte[3 + corrupt.length + frame.length];
        System.arraycopy(corrupt, 0, stream, 3, corrupt.length);   // 3 noise bytes, a frame failing its CRC, a good frame
        System.arraycopy(frame, 0, stream, 3 + corrupt.length, frame.length);
        K6PacketCodec.Assembler in = new K6PacketCodec.Assembler();
        List<CEDevData> got = new ArrayList<>();
        // Feeding 7-byte pieces makes both frames straddle piece boundaries. The good frame starts
        // at offset 45, three bytes into the seventh piece.
        for (byte[] piece : K6PacketCodec.split(stream, 7)) got.addAll(in.feed(piece));
        assertEquals(1, got.size());
        assertEquals(K6DataType.DRUG_ALARM, got.get(0).getDataType());
        assertArrayEquals(payload, got.get(0).getData());
        // Only a lower bound: the three noise bytes are certain, and the corrupt frame may add to
        // the count.
        assertTrue(in.getDropped() >= 3);
    }

    @Test
    public void commandsReachTheRingAsTheirStructsAndInOrder() {
        connect();
        SendBlueToothData send = SendBlueToothData.getInstance();
        send.sendDrinkRemind(8, 0, 20, 30, 60, 1);
        ArrayList<K6_SendAlarmInfoStruct> alarms = new ArrayList<>();
        alarms.add(new K6_SendAlarmInfoStruct((byte) 0x7F, 6, 45, (byte) 1, "up"));
        send.sendAlarmInfo(alarms);   // longer than one 20-byte write
        send.sendSetBrightnessLevel(2);
        // Lets the send queue drain to the ring before the checks.
        idle();
        assertArrayEquals(new byte[]{1, 8, 0, 20, 30, 60, 0}, ring.getSetting(K6DataType.DRINK_ALARM));
        // Only the first seven bytes are compared, because the stored alarm setting runs longer.
        assertArrayEquals(new byte[]{1, 0x7F, 6, 45, 1, 'u', 'p'}, Arrays.copyOf(ring.getSetting(K6DataType.ALARM), 7));
        List<CEDevData> frames = ring.getReceived();
        List<Integer> types = new ArrayList<>();
        // Takes only the last three frames, so frames sent while connecting do not matter.
        for (CEDevData f : frames.subList(frames.size() - 3, frames.size())) types.add(f.getDataType());
        assertEquals(Arrays.asList(K6DataType.DRINK_ALARM, K6DataType.ALARM, K6DataType.BRIGHTNESS), types);
    }

    @Test
    public void receivedFramesReachTheirParsersAndListeners() {
        // Both listeners are registered before connecting so that no report is missed.
        List<K6_DATA_TYPE_BATTERY_INFO> battery = listen(K6_Action.RCVD.RCVD_BATTERY);
        List<K6_DATA_TYPE_FUNCTION_CONTROL> functions = listen(K6_Action.RCVD.RCVD_DATA_TYPE_FUNCTION_CONTROL);
        connect();
        // Only the gesture bit is set, which is why notify support must read false.
        ring.functions(1 << K6_DATA_TYPE_FUNCTION_CONTROL.BIT_GESTURE);
        ring.battery(42, true);
        // Asks explicitly for the function-control report the ring was just given.
        proxy().getSendHelper().requestFunctionControl();
        idle();
        // Takes the latest report, because the ring may report its battery more than once.
        K6_DATA_TYPE_BATTERY_INFO last = battery.get(battery.size() - 1);
        assertEquals(42, last.getBattery());
        assertTrue(last.isChargerStatus());
        K6_DATA_TYPE_FUNCTION_CONTROL control = functions.get(functions.size() - 1);
        assertTrue(control.isHasGestureSupported());
        assertFalse(control.isHasNotifySupported());
    }

    @Test
    public void shortAndCorruptFramesAreDropped() {
        List<K6_DATA_TYPE_BATTERY_INFO> battery = listen(K6_Action.RCVD.RCVD_BATTERY);
        // A frame with no payload bytes, which the battery parser should never see.
        byte[] empty = K6PacketCodec.encode(new CEDevData(CEDevData.CMD_DATA, K6DataType.BATTERY, new byte[0]));
        byte[] bad = K6PacketCodec.encode(new CEDevData(CEDevData.CMD_DATA, K6DataType.BATTERY, new byte[]{50, 0}));
        // Flips bits in the last check byte, so this frame fails its check.
        bad[bad.length - 1] ^= 0x55;
        byte[] good = K6PacketCodec.encode(new CEDevData(CEDevData.CMD_DATA, K6DataType.BATTERY, new byte[]{60, 0}));
        // Feeds the receive path directly, with no connection needed.
        proxy().onReceiveData(empty);
        proxy().onReceiveData(bad);
        proxy().onReceiveData(good);
        idle();
        // Exactly one delivery, so both the empty frame and the corrupt one were discarded before
        // reaching the listener.
        assertEquals(1, battery.size());
        assertEquals(60, battery.get(0).getBattery());
    }

    @Test
    public void sendsAreReportedAndRefusedWhileDisconnected() {
        // Send results for brightness arrive as integer codes under this key.
        List<Integer> results = listen(K6_Action.SEND_R.SEND_K6_DATA_TYPE_BRIGHTNESS);
        // Sent before connecting, so it should be reported as failed.
        SendBlueToothData.getInstance().sendSetBrightnessLevel(1);
        connect();
        SendBlueToothData.getInstance().sendSetBrightnessLevel(3);
        idle();
        assertEquals(Arrays.asList(K6_Action.SEND_R.DATA_SEND_FAIL, K6_Action.SEND_R.DATA_SEND_SUCCESS), results);
        // The refused send never reached the ring. Only the second one did.
        assertEquals(1, ring.getReceived(K6DataType.BRIGHTNESS).size());
    }

    @Test
    public void longContactNamesAreCutAtACharacter() {
        connect();
        SendBlueToothData.getInstance().sendAddContacts("欧阳明月张三李四王五赵六", "13800138000");   // 36 bytes in UTF-8, the field holds 32
        idle();
        List<byte[]> sent = ring.getReceived(K6DataType.CONTACT_ADD);
        // The latest contact-add item, taking in any sent earlier.
        byte[] item = sent.get(sent.size() - 1);
        assertEquals(K6_DATA_TYPE_CONTACT_SYNC.getItemSize(), item.length);
        // Ten 3-byte characters fill 30 bytes, and an eleventh would need bytes 30 to 32. The cut
        // therefore drops the whole character and zero-pads to 32 bytes rather than splitting it.
        assertArrayEquals(Arrays.copyOf("欧阳明月张三李四王五".getBytes(StandardCharsets.UTF_8), 32), Arrays.copyOf(item, 32));
        // The number follows the name field at offset 32, 11 bytes long.
        assertEquals("13800138000", new String(item, 32, 11, StandardCharsets.UTF_8));
    }
}
