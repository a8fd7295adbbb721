// Stand-in for the motion-game SDK's IGameGSensor (SDK not served): a running game asks for the ring's motion sensor to be switched.
package com.tenmeter.smlibrary.listener;

public interface IGameGSensor {
    void openGSensor(int roleIndex);

    void closeGSensor(int roleIndex);

    void closeGame();

    void jsVirtualKeys(int index);
}
