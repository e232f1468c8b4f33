package com;

/**
 * One step of the bitsliced cipher over a shared CipherState.
 */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
