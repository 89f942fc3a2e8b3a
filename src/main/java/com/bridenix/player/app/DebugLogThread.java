package com.bridenix.player.app;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads the device log and broadcasts each line while the logger runs. If logcat cannot be read,
 * the error message is broadcast instead.
 */
class DebugLogThread extends Thread {
    @Override
    public void run() {
        DebugLogger.running = true;
        try {
            Process process = Runtime.getRuntime().exec("logcat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while (DebugLogger.running && (line = reader.readLine()) != null) {
                DebugLogger.broadcastLog(line);
            }
        } catch (Exception e) {
            DebugLogger.broadcastLog(e.getMessage());
        }
    }
}
