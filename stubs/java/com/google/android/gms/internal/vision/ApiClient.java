// Stand-in for the play-services API client that wraps one library object: the review client or the text
// recognizer; detect() runs the recognizer (tesseract) on a frame and gives its text blocks.
package com.google.android.gms.internal.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import builders.FrameBuilder;
import text.TextBlock;
import text.TextLine;

public final class ApiClient extends InAppReviewClient {
    public final Object api;
    public final Object recognizer;

    public ApiClient(Object wrapped) {
        this.api = wrapped;
        this.recognizer = wrapped;
    }

    // tesseract's tsv rows: level page block paragraph line word left top width height confidence text.
    public SparseArray detect(FrameBuilder frame) throws IOException, InterruptedException {
        File image = File.createTempFile("frame", ".png");
        try {
            try (OutputStream out = new FileOutputStream(image)) {
                frame.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Runs the recognizer as a separate program and waits for it, unlike the vision
            // library, which detects text in-process.
            Process process = new ProcessBuilder(((NativeRecognizer) recognizer).getHandle().toString(), image.getPath(), "stdout", "tsv").start();
            Map<Integer, Map<String, List<String>>> blocks = new LinkedHashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String row; (row = reader.readLine()) != null; ) {
                    String[] cells = row.split("\t", -1);
                    if (cells.length < 12 || !cells[0].equals("5") || cells[11].trim().isEmpty()) {
                        continue;
                    }
                    blocks.computeIfAbsent(Integer.parseInt(cells[2]), block -> new LinkedHashMap<>())
                            .computeIfAbsent(cells[3] + "." + cells[4], line -> new ArrayList<>()).add(cells[11].trim());
                }
            }
            process.waitFor();
            SparseArray result = new SparseArray();
            for (Map.Entry<Integer, Map<String, List<String>>> block : blocks.entrySet()) {
                List<TextLine> lines = new ArrayList<>();
                for (List<String> words : block.getValue().values()) {
                    lines.add(new TextLine(String.join(" ", words)));
                }
                result.put(block.getKey(), new TextBlock(lines.toArray(new TextLine[0])));
            }
            return result;
        } finally {
            image.delete();
        }
    }
}
