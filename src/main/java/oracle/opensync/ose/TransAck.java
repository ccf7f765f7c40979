package oracle.opensync.ose;

/** A publication's transaction that the client acknowledges to the server. */
class TransAck {
    int pubId;
    long trId;

    /**
     * A plain holder; the fields stay mutable.
     */
    TransAck(int pubId, long trId) {
        this.pubId = pubId;
        this.trId = trId;
    }
}
