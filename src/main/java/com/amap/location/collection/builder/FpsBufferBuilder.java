/*
 * Serializes one GPS fix, with optional cell and wifi scan data, into a FlatBuffers RootTLocator
 * record in a reused 2048-byte builder. createCollectData resets the builder, builds the GPS, cell
 * and wifi sub-tables first, then opens the root table and adds only the sections that were built.
 * Before serializing, cell ages and wifi freshness are overwritten from RssiManager, so the input
 * beans are changed in place. Any exception during building makes createCollectData return null.
 */
package com.amap.location.collection.builder;

import android.os.SystemClock;

import com.amap.location.collection.collector.CellCollector;
import com.amap.location.collection.data.flatbuffers.RootTLocator;
import com.amap.location.collection.data.flatbuffers.TCdma;
import com.amap.location.collection.data.flatbuffers.TCell;
import com.amap.location.collection.data.flatbuffers.TCellHistory;
import com.amap.location.collection.data.flatbuffers.TCellInfo;
import com.amap.location.collection.data.flatbuffers.TGps;
import com.amap.location.collection.data.flatbuffers.TGsm;
import com.amap.location.collection.data.flatbuffers.TLte;
import com.amap.location.collection.data.flatbuffers.TMainCellCDMAHistory;
import com.amap.location.collection.data.flatbuffers.TMainCellGSMHistory;
import com.amap.location.collection.data.flatbuffers.TWcdma;
import com.amap.location.collection.data.flatbuffers.TWifi;
import com.amap.location.collection.data.flatbuffers.TWifiInfo;
import com.amap.location.collection.freshness.RssiManager;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.location.AmapLocationGnss;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.log.ALLog;
import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

public class FpsBufferBuilder extends AbstractBuilder {
    private static final int BYTE_BUFFER_SIZE = 2048;

    public FpsBufferBuilder() {
        super(BYTE_BUFFER_SIZE);
    }

    /**
     * Returns the TCell offset, or -1 if any cell is of a type not matched below, which drops the
     * whole cell section from the record.
     */
    private int addCell(CellCollector.CellInfo cellInfo) {
        // Runs before the loop so the age written into each TCellInfo below is the RssiManager
        // freshness, not the age the bean arrived with.
        updateCellFreshness(cellInfo.cells);
        int[] cellInfoVectorData = new int[cellInfo.cells.size()];
        for (int j = 0; j < cellInfoVectorData.length; j++) {
            AmapCell amapCell = cellInfo.cells.get(j);
            // -1 stays only when no branch below matches, which is how an unknown cell subclass is
            // detected.
            int cellOffset = -1;
            // cell type: 0 none, 1 gsm, 2 cdma, 3 lte, 4 wcdma
            byte type = 0;

            if (amapCell instanceof AmapCellGsm) {
                AmapCellGsm amapCellGsm = (AmapCellGsm) amapCell;
                if (!amapCellGsm.newApi) {
                    cellOffset = TGsm.createTGsm(flatBuilder, amapCellGsm.lac, amapCellGsm.cid,
                            amapCellGsm.signalStrength, amapCellGsm.psc);
                } else {
                    cellOffset = TGsm.createTGsm(flatBuilder, amapCellGsm.getMccInt(),
                            amapCellGsm.getMncInt(), amapCellGsm.lac, amapCellGsm.cid,
                            amapCellGsm.signalStrength, amapCellGsm.arfcn, amapCellGsm.bsic, amapCellGsm.asuLevel, amapCellGsm.psc);
                }
                type = 1;
            } else if (amapCell instanceof AmapCellLte) {
                AmapCellLte amapCellLte = (AmapCellLte) amapCell;
                cellOffset = TLte.createTLte(flatBuilder, amapCellLte.getMccInt(),
                        amapCellLte.getMncInt(), amapCellLte.tac, amapCellLte.ci,
                        amapCellLte.pci, amapCellLte.signalStrength, amapCellLte.earfcn, amapCellLte.asuLevel);
                type = 3;
            } else if (amapCell instanceof AmapCellCdma) {
                AmapCellCdma amapCellCdma = (AmapCellCdma) amapCell;
                if (!amapCellCdma.newApi) {
                    cellOffset = TCdma.createTCdma(flatBuilder, amapCellCdma.sid, amapCellCdma.nid,
                            amapCellCdma.bid, amapCellCdma.latitude, amapCellCdma.longitude,
                            amapCellCdma.signalStrength);
                } else {
                    cellOffset = TCdma.createTCdma(flatBuilder, amapCellCdma.sid, amapCellCdma.nid,
                            amapCellCdma.bid, amapCellCdma.latitude, amapCellCdma.longitude,
                            amapCellCdma.signalStrength, amapCellCdma.asuLevel);
                }
                type = 2;
            } else if (amapCell instanceof AmapCellWcdma) {
                AmapCellWcdma wcdma = (AmapCellWcdma) amapCell;
                cellOffset = TWcdma.createTWcdma(flatBuilder, wcdma.getMccInt(),
                        wcdma.getMncInt(), wcdma.lac, wcdma.cid, wcdma.psc, wcdma.signalStrength, wcdma.uarfcn, wcdma.asuLevel);
                type = 4;
            }

            if (cellOffset == -1) {
                return -1;
            }

            // Each type-specific table is already complete here, as FlatBuffers requires nested
            // objects to be finished before the table that refers to them; age is narrowed to a
            // short.
            cellInfoVectorData[j] = TCellInfo.createTCellInfo(flatBuilder,
                    (byte) (amapCell.main ? 1 : 0), (byte) (amapCell.newApi ? 1 : 0), (short) amapCell.age, type, cellOffset);
        }
        // The operator string and the vector are created after all cell tables and before
        // createTCell for the same nesting rule.
        int operatorOffset = flatBuilder.createString(cellInfo.operator);
        int cellInfoVectorOffset = TCell.createCellInfoVector(flatBuilder, cellInfoVectorData);

        int[] historyVectorData = new int[cellInfo.historyMainCellList.size()];
        for (int i = 0; i < historyVectorData.length; i++) {
            AmapCell cell = cellInfo.historyMainCellList.get(i);
            // 历史主基站age，单位秒（s）
            long timestamp = (SystemClock.elapsedRealtime() - cell.lastUpdateSystemMills) / 1000L;
            // Values beyond a short, or negative ones from a clock mismatch, are stored as
            // Short.MAX_VALUE; e.g. 40,000 s becomes 32767.
            if (timestamp > Short.MAX_VALUE || timestamp < 0) {
                timestamp = Short.MAX_VALUE;
            }
            int cellHistoryOffset = 0;
            // history type: 0 none, 1 gsm-like, 2 cdma
            byte type = 0;
            if (cell instanceof AmapCellGsm) {
                AmapCellGsm amapCellGsm = (AmapCellGsm) cell;
                cellHistoryOffset = TMainCellGSMHistory.createTMainCellGSMHistory(flatBuilder,
                        (byte) 1, amapCellGsm.lac, amapCellGsm.cid, (short) timestamp);
                type = 1;
            } else if (cell instanceof AmapCellLte) {
                // LTE and WCDMA reuse the GSM-shaped history table with type 1, LTE storing tac
                // and ci in the lac and cid slots.
                AmapCellLte amapCellLte = (AmapCellLte) cell;
                cellHistoryOffset = TMainCellGSMHistory.createTMainCellGSMHistory(flatBuilder,
                        (byte) 1, amapCellLte.tac, amapCellLte.ci, (short) timestamp);
                type = 1;
            } else if (cell instanceof AmapCellCdma) {
                AmapCellCdma amapCellCdma = (AmapCellCdma) cell;
                cellHistoryOffset = TMainCellCDMAHistory.createTMainCellCDMAHistory(flatBuilder,
                        (byte) 2, amapCellCdma.sid, amapCellCdma.nid,
                        amapCellCdma.bid, (short) timestamp);
                type = 2;
            } else if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma amapCellWcdma = (AmapCellWcdma) cell;
                cellHistoryOffset = TMainCellGSMHistory.createTMainCellGSMHistory(flatBuilder,
                        (byte) 1, amapCellWcdma.lac, amapCellWcdma.cid, (short) timestamp);
                type = 1;
            }

            // An unmatched cell type leaves offset 0 and type 0 in the history entry.
            historyVectorData[i] = TCellHistory.createTCellHistory(flatBuilder, type, cellHistoryOffset);
        }

        int historyVectorOffset = TCell.createCellHistoryVector(flatBuilder, historyVectorData);
        return TCell.createTCell(flatBuilder, operatorOffset, cellInfo.radio,
                cellInfoVectorOffset, historyVectorOffset);
    }

    private int addGps(AmapLocationGnss location) {
        long timestamp = location.nmeaTime;
        long wallTime = location.sytemUtcTime;

        // Degrees are stored as integers in millionths, truncated toward zero; e.g. 116.397128
        // becomes 116397128.
        int longitude = (int) (location.longitude * 1e6);
        int latitude = (int) (location.latitude * 1e6);
        // Altitude, accuracy, speed and bearing lose their fractional parts through the casts.
        int altitude = (int) location.altitude;
        int accuracy = (int) location.accuracy;
        int speed = (int) location.speed;
        short bearing = (short) location.bearing;
        byte satellites = location.satelliteCount;

        return TGps.createTGps(flatBuilder, wallTime, timestamp, longitude,
                latitude, altitude, accuracy, speed, bearing, satellites);
    }

    /**
     * Returns a TWifi offset, or -1 for an empty list so the caller leaves out the wifi section.
     */
    private int addWifi(long mac, List<AmapWifi> wifis) {
        updateWifiFreshness(wifis);

        if (wifis.size() > 0) {
            int[] wifiInfoVector = new int[wifis.size()];
            for (int i = 0; i < wifiInfoVector.length; i++) {
                AmapWifi amapWifi = wifis.get(i);
                int ssidOffset = flatBuilder.createString(amapWifi.ssid);
                // Marks the access point whose mac matches the given mac; a mac of -1 never
                // matches, so no entry is marked connected.
                boolean isConnected = amapWifi.mac == mac && mac != -1;
                // rssi and frequency are narrowed to shorts to fit the table fields.
                wifiInfoVector[i] = TWifiInfo.createTWifiInfo(flatBuilder,
                        isConnected, amapWifi.mac, (short) amapWifi.rssi, ssidOffset, amapWifi.freshness, (short) amapWifi.frequency);
            }

            int wifiInfoVectorOffset = TWifi.createWifiInfoVector(flatBuilder, wifiInfoVector);
            return TWifi.createTWifi(flatBuilder, wifiInfoVectorOffset);
        }

        return -1;

    }

    /**
     * Writes a freshness value into each cell's age field, keyed by the cell's location-area and
     * cell identifiers; CDMA keys use nid and bid, not sid.
     */
    private void updateCellFreshness(List<AmapCell> cells) {
        if (cells == null || cells.size() == 0) {
            return;
        }
        for (AmapCell cell : cells) {
            if (cell instanceof AmapCellGsm) {
                AmapCellGsm amapCellGsm = (AmapCellGsm) cell;
                cell.age = RssiManager.computeCellFreshness(
                        RssiManager.getCellKey(amapCellGsm.lac, amapCellGsm.cid));
            } else if (cell instanceof AmapCellLte) {
                AmapCellLte amapCellLte = (AmapCellLte) cell;
                cell.age = RssiManager.computeCellFreshness(
                        RssiManager.getCellKey(amapCellLte.tac, amapCellLte.ci));
            } else if (cell instanceof AmapCellWcdma) {
                AmapCellWcdma amapCellWcdma = (AmapCellWcdma) cell;
                cell.age = RssiManager.computeCellFreshness(
                        RssiManager.getCellKey(amapCellWcdma.lac, amapCellWcdma.cid));
            } else if (cell instanceof AmapCellCdma) {
                AmapCellCdma amapCellCdma = (AmapCellCdma) cell;
                cell.age = RssiManager.computeCellFreshness(
                        RssiManager.getCellKey(amapCellCdma.nid, amapCellCdma.bid));
            }
        }
    }

    private void updateWifiFreshness(List<AmapWifi> wifis) {
        // Overwrites each scan entry's freshness in place; addWifi then writes that value into the
        // record.
        for (AmapWifi wifi : wifis) {
            wifi.freshness = RssiManager.computeWifiFreshness(wifi.mac);
        }
    }

    public byte[] createCollectData(AmapLocationGnss location, CellCollector.CellInfo cellInfo, long mac, List<AmapWifi> scanWifis) {
        // Same object as flatBuilder, only held under the base builder type.
        FlatBufferBuilder flatBufferBuilder = flatBuilder;
        // Resets the builder so bytes from the previous record are discarded before building a new
        // one.
        init();
        try {
            // The GPS table is always built, so a null location throws here and the method returns
            // null.
            int gpsOffset = addGps(location);
            int cellOffset = -1;
            if (cellInfo != null) {
                if (cellInfo.cells != null && cellInfo.cells.size() > 0) {
                    cellOffset = addCell(cellInfo);
                }
            }
            int wifiOffset = -1;
            if (scanWifis != null && scanWifis.size() > 0) {
                wifiOffset = addWifi(mac, scanWifis);
            }
            // All child objects are finished before the root table is started, as FlatBuffers does
            // not allow nesting while a table is open.
            RootTLocator.startRootTLocator(flatBufferBuilder);
            RootTLocator.addGps(flatBufferBuilder, gpsOffset);
            // -1 marks a skipped or failed section, and only positive offsets are added to the
            // root.
            if (cellOffset > 0) {
                RootTLocator.addCell(flatBufferBuilder, cellOffset);
            }
            if (wifiOffset > 0) {
                RootTLocator.addWifi(flatBufferBuilder, wifiOffset);
            }
            flatBufferBuilder.finish(RootTLocator.endRootTLocator(flatBufferBuilder));
            // sizedByteArray copies out just the finished record, so the shared buffer can be
            // reset on the next call.
            return flatBufferBuilder.sizedByteArray();
        } catch (Throwable th) {
            ALLog.d(th);
            return null;
        }
    }
}
