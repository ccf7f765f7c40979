/*
 * Receives text to output, one string per call.
 */
package fr.pcsoft.wdjava.ui.svg;

interface TextWriter {
    void writeText(String text);
}
