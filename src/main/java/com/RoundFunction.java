/*
 * Mixes the lane fields of one CipherState in place. The constructor binds the state once, and
 * each call to process runs the same straight-line sequence of AND, OR, XOR and complement
 * assignments, starting from whatever the previous call or any other holder of that object left in
 * the lanes. Lanes double as scratch space: a lane often gets an intermediate value, is read by a
 * few later steps and is then overwritten, so the result depends on the exact order of the
 * assignments. The steps form stages in which one lane, such as laneF, laneQ, laneM, laneAj or
 * laneLowerY, is updated by XOR and then feeds a burst of masked terms that build the next update.
 */
package com;

/**
 * One fixed mixing round over the cipher's state words. The byte arrays are
 * not touched here; all work happens on the shared {@link CipherState}.
 */
final class RoundFunction
implements BlockTransform
{
    /**
     * The one CipherState this instance reads and writes; being final, process always works on the
     * object given at construction, while the lanes inside it change on each call.
     */
    private final CipherState state;
    
    /**
     * No null check is made here. A null state only shows up as a NullPointerException at the
     * first lane access in process. Several instances built over one CipherState all mutate
     * that one object.
     */
    RoundFunction(CipherState state)
    {
        // Only the reference is stored, so each process call starts from the lanes as the previous
        // call, or other code sharing the object, left them.
        this.state = state;
    }
    
    /**
     * process never reads or writes in or out, and never dereferences them, so null arrays
     * have no effect here. The whole effect is the in-place rewrite of lane fields on the shared
     * CipherState. Every step is AND, OR, XOR or NOT, with no shifts, arithmetic, branches or
     * indexing. So bit i of every result depends only on bit i of the inputs, and the same
     * sequence of operations runs for every state value.
     */
    @Override
    public final void process(byte[] in, byte[] out)
    {
        // The local alias points at the same object as the field, so each write below lands in the
        // shared state; it only spares repeating this.state in each step.
        CipherState state = this.state;
        
        // laneAF first holds laneAD ^ laneAF, then keeps only bits clear there and set in laneCi,
        // then XORs laneBK, and the result flips bits of laneF. Trace one bit with laneAD=1,
        // laneAF=1, laneCi=1, laneBK=0: 1^1=0, ~0&1=1, 1^0=1, so that bit of laneF flips.
        state.laneAF = state.laneAD ^ state.laneAF;
        
        state.laneAF = ~state.laneAF & state.laneCi;
        
        state.laneAF = state.laneAF ^ state.laneBK;
        
        state.laneF = state.laneAF ^ state.laneF;
        
        // laneAF is reassigned to laneF | laneLowerP using the laneF just updated; no later step
        // writes laneAF until laneCw is XORed into it much further down, so that step still sees
        // this OR.
        state.laneAF = state.laneF | state.laneLowerP;
        
        // laneBK becomes laneF | laneAl (laneAl, lower-case l, is a field separate from laneAL).
        // The laneBX and laneCw steps below read this value before laneBK is replaced by laneF &
        // laneN, so those steps must keep their order.
        state.laneBK = state.laneF | state.laneAl;
        
        // laneAD = laneAl & laneF is read by the laneLowerS step and by the XOR into laneBK below,
        // both before laneAD is reassigned to laneLowerP & laneF.
        state.laneAD = state.laneAl & state.laneF;
        
        state.laneLowerS = state.laneAD & state.laneN;
        
        // laneBZ = laneF ^ laneAl serves the next several terms and the later laneCz step; it is
        // replaced by (laneF & laneN) ^ laneAl only after those reads.
        state.laneBZ = state.laneF ^ state.laneAl;
        
        state.laneBX = ~state.laneBZ & state.laneN;
        
        state.laneBX = state.laneBX ^ state.laneBK;
        
        // The AND followed by XOR with laneBZ leaves laneBZ & ~laneN: with laneBZ=1, laneN=1 the
        // steps give 1, then 1^1=0; with laneBZ=1, laneN=0 they give 0, then 0^1=1.
        state.laneW = state.laneBZ & state.laneN;
        
        state.laneW = state.laneW ^ state.laneBZ;
        
        // laneCe and laneAR are both taken from laneBZ and laneN here and are not read again until
        // the laneAd block further down, where laneCe feeds laneCx and laneAR feeds laneCD, laneCA
        // and laneCw.
        state.laneCe = ~state.laneBZ & state.laneN;
        
        state.laneAR = state.laneBZ ^ state.laneN;
        
        // laneAg = ~laneF & laneN is kept until the laneAd block, where it is masked with ~laneAd
        // and mixed with laneBR; laneCB below starts from the same expression.
        state.laneAg = ~state.laneF & state.laneN;
        
        // laneCw gets (laneF & laneN) ^ laneBK while laneBK still holds laneF | laneAl.
        state.laneCw = state.laneF & state.laneN;
        
        state.laneCw = state.laneCw ^ state.laneBK;
        
        // laneBK now becomes (laneF & laneN) ^ laneAD, with laneAD still laneAl & laneF; it is
        // read again only when laneAd is ANDed into it further down.
        state.laneBK = state.laneF & state.laneN;
        
        state.laneBK = state.laneBK ^ state.laneAD;
        
        // laneAD now holds laneLowerP & laneF and stays untouched until it is masked by the
        // updated laneLowerH, giving bits set in laneLowerH but clear in laneLowerP & laneF.
        state.laneAD = state.laneLowerP & state.laneF;
        
        // laneCx = ~laneF & laneAl marks bits set in laneAl but not in laneF. laneCy keeps laneN
        // bits outside laneCx, and laneCz = laneCx | laneF works out to laneF | laneAl: for
        // laneF=0, laneAl=1, laneCx=1 so laneCz=1; for laneF=1, laneCz=1 whatever laneAl is.
        state.laneCx = ~state.laneF & state.laneAl;
        
        state.laneCy = ~state.laneCx & state.laneN;
        
        state.laneCz = state.laneCx | state.laneF;
        
        state.laneCA = state.laneCz & state.laneN;
        
        state.laneCA = state.laneCA ^ state.laneCx;
        
        // laneBR absorbs the wide laneCz (laneF | laneAl) before the next step narrows laneCz to
        // its laneN bits and XORs laneBZ; moving this XOR after that step would fold a different
        // value into laneBR.
        state.laneBR = state.laneBR ^ state.laneCz;
        
        state.laneCz = state.laneCz & state.laneN;
        
        state.laneCz = state.laneCz ^ state.laneBZ;
        
        // laneCx is rewritten as ~laneCx & laneN from the same laneCx that produced laneCy, so at
        // this point the two lanes are equal; they part when laneCy is XORed with laneCD below.
        state.laneCx = ~state.laneCx & state.laneN;
        
        state.laneBZ = state.laneF & state.laneN;
        
        state.laneBZ = state.laneBZ ^ state.laneAl;
        
        state.laneCB = ~state.laneF & state.laneN;
        
        // laneCC = ~laneAl & laneF, and laneCD = ~laneCC & laneF then reduces to laneF & laneAl:
        // with laneF=1, laneAl=1, laneCC=0 and laneCD=1; with laneF=1, laneAl=0, laneCC=1 and
        // laneCD=0.
        state.laneCC = ~state.laneAl & state.laneF;
        
        state.laneCD = ~state.laneCC & state.laneF;
        
        // Both laneCy and laneAH take this laneF & laneAl value before laneCD is recomputed from
        // laneCC and laneN, so these two XORs must stay ahead of that reassignment.
        state.laneCy = state.laneCy ^ state.laneCD;
        
        state.laneAH = state.laneAH ^ state.laneCD;
        
        state.laneCD = ~state.laneCC & state.laneN;
        
        state.laneCD = state.laneCD ^ state.laneCC;
        
        // laneCB, which held ~laneF & laneN, picks up laneCC here. laneCE and laneCF are also
        // derived from laneCC and laneN and wait for the laneAd block, where laneCE is masked by
        // ~laneAd and laneCF is complemented and masked by laneAd.
        state.laneCB = state.laneCB ^ state.laneCC;
        
        state.laneCE = ~state.laneCC & state.laneN;
        
        state.laneCE = state.laneCE ^ state.laneF;
        
        state.laneCF = state.laneCC ^ state.laneN;
        
        // A second chain starts: laneBP first absorbs laneLowerY, and that modified laneBP is what
        // the laneCG, laneBq and laneLowerZ steps below read.
        state.laneBP = state.laneBP ^ state.laneLowerY;
        
        // laneCG = (~((laneBP & laneBT) ^ laneAk) & laneO) ^ laneCo is XORed into laneBd, and
        // laneL then absorbs the new laneBd, so laneL changes by laneCG and by laneBd's previous
        // value together.
        state.laneCG = state.laneBP & state.laneBT;
        
        state.laneCG = state.laneCG ^ state.laneAk;
        
        state.laneCG = ~state.laneCG & state.laneO;
        
        state.laneCG = state.laneCG ^ state.laneCo;
        
        state.laneBd = state.laneCG ^ state.laneBd;
        
        state.laneL = state.laneL ^ state.laneBd;
        
        // laneBq is rebuilt from its own previous value, laneBP, laneO, laneAz and ~laneG. laneAZ
        // first absorbs laneLowerZ, itself XORed with laneBP, and laneBq XOR that laneAZ is what
        // laneAL receives.
        state.laneBq = state.laneBq ^ state.laneBP;
        
        state.laneBq = ~state.laneBq & state.laneO;
        
        state.laneBq = state.laneBq ^ state.laneAz;
        
        state.laneBq = ~state.laneG & state.laneBq;
        
        state.laneLowerZ = state.laneLowerZ ^ state.laneBP;
        
        state.laneAZ = state.laneAZ ^ state.laneLowerZ;
        
        state.laneBq = state.laneBq ^ state.laneAZ;
        
        state.laneAL = state.laneAL ^ state.laneBq;
        
        // laneLowerA keeps only bits clear in laneBz; this masked laneLowerA is XORed into laneCn
        // here and read again when laneLowerT and laneAt are updated further down.
        state.laneLowerA = ~state.laneBz & state.laneLowerA;
        
        state.laneCn = state.laneCn ^ state.laneLowerA;
        
        // laneBf = (~(laneBf ^ laneCn) & laneAx) ^ laneLowerQ flips bits of laneQ. Once laneQ is
        // updated, laneBf is reused to hold laneQ ^ laneBW, which is read only when laneCk is
        // completed.
        state.laneBf = state.laneBf ^ state.laneCn;
        
        state.laneBf = ~state.laneBf & state.laneAx;
        
        state.laneBf = state.laneBf ^ state.laneLowerQ;
        
        state.laneQ = state.laneQ ^ state.laneBf;
        
        state.laneBf = state.laneQ ^ state.laneBW;
        
        // From here many lanes are masked by the new laneQ, in the form (lane & laneQ) ^ other or
        // (~lane & laneQ) ^ other, so bits where laneQ is 0 carry only the XORed term. For
        // instance with laneQ=0, laneAA & laneQ is 0 and laneAA becomes plain laneBI.
        state.laneAC = ~state.laneAC & state.laneQ;
        
        // laneBL reads the previous laneBV before laneBV is reassigned to (~laneI & laneQ) ^
        // laneLowerN, and laneBV reads laneLowerN before that lane is replaced by (laneY & laneQ)
        // ^ laneAh. Reordering these three updates would mix in the new values.
        state.laneBL = state.laneBL & state.laneQ;
        
        state.laneBL = state.laneBL ^ state.laneBV;
        
        state.laneBL = ~state.laneBL & state.laneA;
        
        state.laneBV = ~state.laneI & state.laneQ;
        
        state.laneBV = state.laneBV ^ state.laneLowerN;
        
        state.laneBV = state.laneBV & state.laneA;
        
        state.laneLowerN = state.laneY & state.laneQ;
        
        state.laneLowerN = state.laneLowerN ^ state.laneAh;
        
        // laneBO combines its masked old value with laneAC, already ~laneAC & laneQ, then ORs
        // laneBu, so any bit set in laneBu is 1 in laneBO until laneB is XORed in further down.
        state.laneBO = state.laneBO & state.laneQ;
        
        state.laneBO = state.laneA & state.laneBO;
        
        state.laneBO = state.laneAC ^ state.laneBO;
        
        state.laneBO = state.laneBO | state.laneBu;
        
        state.laneAA = state.laneAA & state.laneQ;
        
        state.laneAA = state.laneAA ^ state.laneBI;
        
        state.laneB = state.laneB & state.laneQ;
        
        state.laneB = ~state.laneB & state.laneA;
        
        // laneCj is built from its own old value, laneQ, laneBW, laneA and laneAA, then ORed with
        // laneBu and finally XORed with laneBL. Where laneBu is 1 the result is ~laneBL: with
        // laneBu=1, laneBL=0 the bit is 1, so laneLowerH flips there.
        state.laneCj = ~state.laneCj & state.laneQ;
        
        state.laneCj = state.laneCj ^ state.laneBW;
        
        state.laneCj = ~state.laneCj & state.laneA;
        
        state.laneCj = state.laneAA ^ state.laneCj;
        
        state.laneCj = state.laneCj | state.laneBu;
        
        // laneAa = (~laneAa & laneQ) ^ laneBH is added to laneBL, and laneBL is then folded into
        // laneCj; laneBH is read here before it is reassigned from laneL and laneLowerH just
        // below.
        state.laneAa = ~state.laneAa & state.laneQ;
        
        state.laneAa = state.laneAa ^ state.laneBH;
        
        state.laneBL = state.laneBL ^ state.laneAa;
        
        state.laneCj = state.laneCj ^ state.laneBL;
        
        state.laneLowerH = state.laneLowerH ^ state.laneCj;
        
        state.laneAD = ~state.laneAD & state.laneLowerH;
        
        // With laneLowerH updated, laneCj, laneBL, laneAa, laneBH and laneAA are overwritten with
        // a split of laneL against laneLowerH: laneCj and laneAa are both laneLowerH & ~laneL
        // (laneAa = ~laneL & (laneLowerH | laneL)), laneBH is the overlap, laneAA is laneL &
        // ~laneLowerH and laneBL is the union.
        state.laneCj = ~state.laneL & state.laneLowerH;
        
        state.laneBL = state.laneLowerH | state.laneL;
        
        state.laneAa = ~state.laneL & state.laneBL;
        
        state.laneBH = state.laneL & state.laneLowerH;
        
        state.laneAA = ~state.laneLowerH & state.laneL;
        
        // laneAB, laneBV and laneBg combine into laneBV, which flips bits of laneV. laneBV is ORed
        // with laneBu before laneBg is XORed in, and laneBg uses laneLowerN as reassigned above.
        state.laneAB = state.laneAB & state.laneQ;
        
        state.laneAB = state.laneAB ^ state.laneBc;
        
        state.laneBV = state.laneBV ^ state.laneAB;
        
        state.laneBV = state.laneBV | state.laneBu;
        
        state.laneBg = ~state.laneBg & state.laneQ;
        
        state.laneBg = state.laneBg ^ state.laneBm;
        
        state.laneBg = state.laneBg & state.laneA;
        
        state.laneBg = state.laneBg ^ state.laneLowerN;
        
        state.laneBV = state.laneBg ^ state.laneBV;
        
        state.laneV = state.laneV ^ state.laneBV;
        
        // laneAH, which absorbed laneCD earlier, now keeps only bits set in the updated laneV and
        // clear in its own old value; it is completed later by XOR with laneCx in the laneAd
        // block.
        state.laneAH = ~state.laneAH & state.laneV;
        
        // laneCk, laneBM and laneAv chain into laneAv, which is masked by ~laneBu and XORed with
        // laneCk before flipping bits of laneCf; laneAv is then reused as laneCf | laneBE.
        state.laneCk = state.laneCk & state.laneQ;
        
        state.laneCk = state.laneCk ^ state.laneJ;
        
        state.laneCk = state.laneCk & state.laneA;
        
        state.laneCk = state.laneCk ^ state.laneBf;
        
        state.laneBM = ~state.laneBM & state.laneQ;
        
        state.laneBM = state.laneBM ^ state.laneBo;
        
        state.laneAv = ~state.laneAv & state.laneQ;
        
        state.laneAv = state.laneAv ^ state.laneAr;
        
        state.laneAv = ~state.laneAv & state.laneA;
        
        state.laneAv = state.laneAv ^ state.laneBM;
        
        state.laneAv = ~state.laneBu & state.laneAv;
        
        state.laneAv = state.laneAv ^ state.laneCk;
        
        state.laneCf = state.laneCf ^ state.laneAv;
        
        state.laneAv = state.laneCf | state.laneBE;
        
        // laneLowerD is XORed into laneB, and laneB into laneBO (built from laneAC and laneBu
        // above); laneBO then flips bits of laneLowerV.
        state.laneLowerD = ~state.laneQ & state.laneLowerD;
        
        state.laneLowerD = state.laneLowerD ^ state.laneBI;
        
        state.laneB = state.laneB ^ state.laneLowerD;
        
        state.laneBO = state.laneBO ^ state.laneB;
        
        state.laneLowerV = state.laneLowerV ^ state.laneBO;
        
        // laneLowerT is masked by ~laneLowerA, complemented within laneBn, then XORed with laneBB
        // and passed through laneBy into laneM.
        state.laneLowerT = ~state.laneLowerA & state.laneLowerT;
        
        state.laneLowerT = ~state.laneLowerT & state.laneBn;
        
        state.laneLowerT = state.laneLowerT ^ state.laneBB;
        
        state.laneBy = state.laneBy ^ state.laneLowerT;
        
        state.laneM = state.laneM ^ state.laneBy;
        
        // With laneM updated, a long run of terms mixes laneM with laneAc, laneCi, laneR, laneE,
        // laneBC, laneAy and laneU. laneBy splits into a part outside laneAc, kept in laneLowerT,
        // and a part ORed with laneAc; for laneAc=1 the first is 0 and the second 1 whatever
        // laneBy is.
        state.laneBy = ~state.laneAo & state.laneM;
        
        state.laneBy = state.laneBy ^ state.laneR;
        
        state.laneLowerT = ~state.laneAc & state.laneBy;
        
        state.laneBy = state.laneAc | state.laneBy;
        
        // laneBB = laneM ^ laneCb drives laneBO, outside laneAc, and the update of laneBh; laneBB
        // is read again much later, when laneAq is built, before it is recomputed from laneCi and
        // laneM.
        state.laneBB = state.laneM ^ state.laneCb;
        
        state.laneBO = ~state.laneAc & state.laneBB;
        
        state.laneBh = state.laneBB ^ state.laneBh;
        
        state.laneB = state.laneM ^ state.laneBv;
        
        state.laneB = ~state.laneAc & state.laneB;
        
        state.laneLowerD = state.laneM & state.laneCi;
        
        state.laneLowerD = state.laneLowerD ^ state.laneR;
        
        // laneAK and laneBN are ORed with laneM before their XORs, so bits set in laneM become the
        // complement of the XORed lane: with laneM=1 and laneLowerR=1, the new laneAK bit is
        // 1^1=0.
        state.laneAK = state.laneM | state.laneAK;
        
        state.laneAK = state.laneAK ^ state.laneLowerR;
        
        state.laneBN = state.laneM | state.laneBN;
        
        state.laneBN = state.laneBN ^ state.laneBa;
        
        state.laneBN = state.laneBN | state.laneBC;
        
        // laneBa first carries laneM ^ laneAf into laneAW, reading laneAf before its own rebuild
        // further down, and is then reassigned to (~laneCi & laneM) ^ laneCb.
        state.laneBa = state.laneM ^ state.laneAf;
        
        state.laneAW = state.laneAW ^ state.laneBa;
        
        state.laneBa = ~state.laneCi & state.laneM;
        
        state.laneBa = state.laneBa ^ state.laneCb;
        
        state.laneAM = state.laneAM | state.laneM;
        
        state.laneAM = state.laneAM ^ state.laneAS;
        
        // laneLowerR is reassigned from laneM, laneAq and laneBC after its old value was used for
        // laneAK; it later absorbs laneM & laneBw, is masked by laneAe and finally absorbs laneAS
        // before updating laneD.
        state.laneLowerR = state.laneM | state.laneAq;
        
        state.laneLowerR = state.laneLowerR | state.laneBC;
        
        state.laneBI = state.laneM & state.laneR;
        
        state.laneCk = ~state.laneAc & state.laneBI;
        
        // (laneM & laneE) ^ laneE reduces to laneE & ~laneM: with laneE=1, laneM=1 it is 1^1=0;
        // with laneE=1, laneM=0 it is 0^1=1. That value is folded into laneBO before laneBM is
        // reused.
        state.laneBM = state.laneM & state.laneE;
        
        state.laneBM = state.laneBM ^ state.laneE;
        
        state.laneBO = state.laneBO ^ state.laneBM;
        
        // laneLowerT absorbs (~laneAN & laneM) ^ laneR and is then ORed with laneAy, so its bits
        // where laneAy is 1 stay 1 until laneBS is XORed in.
        state.laneBM = ~state.laneAN & state.laneM;
        
        state.laneBM = state.laneBM ^ state.laneR;
        
        state.laneLowerT = state.laneLowerT ^ state.laneBM;
        
        state.laneLowerT = state.laneLowerT | state.laneAy;
        
        // laneBQ is prepared for the later laneBD step. laneBM meanwhile starts from ~laneM &
        // laneBD, runs through laneAO, ~laneBC, laneBj and laneAe, and ends XORed with laneAW,
        // which holds the laneM ^ laneAf part, before updating laneBi.
        state.laneBQ = state.laneBQ & state.laneM;
        
        state.laneBQ = state.laneBQ ^ state.laneBw;
        
        state.laneBM = ~state.laneM & state.laneBD;
        
        state.laneBM = state.laneBM ^ state.laneAO;
        
        state.laneBM = ~state.laneBC & state.laneBM;
        
        state.laneBM = state.laneBM ^ state.laneBj;
        
        state.laneBM = ~state.laneBM & state.laneAe;
        
        state.laneBM = state.laneBM ^ state.laneAW;
        
        state.laneBi = state.laneBi ^ state.laneBM;
        
        // laneBM restarts as laneM & laneE outside laneAc. laneAW is then rebuilt and ORed with
        // laneU, which forces laneAW to 1 wherever laneU is 1 until laneLowerT is XORed in.
        state.laneBM = state.laneM & state.laneE;
        
        state.laneBM = ~state.laneAc & state.laneBM;
        
        state.laneAW = ~state.laneE & state.laneM;
        
        state.laneAW = state.laneAW ^ state.laneR;
        
        state.laneAW = ~state.laneAc & state.laneAW;
        
        state.laneAW = state.laneAW ^ state.laneBa;
        
        state.laneAW = ~state.laneAy & state.laneAW;
        
        state.laneAW = state.laneAW ^ state.laneLowerD;
        
        state.laneAW = state.laneU | state.laneAW;
        
        state.laneLowerD = state.laneM & state.laneBw;
        
        state.laneLowerR = state.laneLowerR ^ state.laneLowerD;
        
        state.laneLowerR = state.laneAe & state.laneLowerR;
        
        // laneLowerD is (~laneCi & laneM) ^ laneBJ; laneBa becomes laneAc | laneLowerD and laneBM
        // absorbs laneLowerD, so the three stay linked through this one value.
        state.laneLowerD = ~state.laneCi & state.laneM;
        
        state.laneLowerD = state.laneLowerD ^ state.laneBJ;
        
        state.laneBa = state.laneAc | state.laneLowerD;
        
        state.laneBM = state.laneBM ^ state.laneLowerD;
        
        // laneBU ends XORed with laneAK while laneAK still holds its OR-based value; only after
        // that read is laneAK reset to (laneM & laneCi) ^ laneBJ for the laneB chain.
        state.laneBU = state.laneBU | state.laneM;
        
        state.laneBU = state.laneBU ^ state.laneAJ;
        
        state.laneBU = ~state.laneBC & state.laneBU;
        
        state.laneBU = state.laneBU ^ state.laneAK;
        
        state.laneAK = state.laneM & state.laneCi;
        
        state.laneAK = state.laneAK ^ state.laneBJ;
        
        // laneB, earlier ~laneAc & (laneM ^ laneBv), absorbs laneAK, is ORed with laneAy, takes
        // laneBO and is ORed with laneU; laneBO must be read here before it is replaced by (laneM
        // & laneCb) ^ laneBJ just below.
        state.laneB = state.laneB ^ state.laneAK;
        
        state.laneB = state.laneAy | state.laneB;
        
        state.laneB = state.laneBO ^ state.laneB;
        
        state.laneB = state.laneB | state.laneU;
        
        state.laneBO = state.laneM & state.laneCb;
        
        state.laneBO = state.laneBO ^ state.laneBJ;
        
        // laneAn first contributes (laneM & laneAn) ^ laneAs to laneBN, then is recomputed as
        // (~laneBJ & laneM) ^ laneCb for laneBS and laneCk; laneCk here is the laneM & laneR value
        // masked by ~laneAc from above.
        state.laneAn = state.laneM & state.laneAn;
        
        state.laneAn = state.laneAn ^ state.laneAs;
        
        state.laneBN = state.laneBN ^ state.laneAn;
        
        state.laneAn = ~state.laneBJ & state.laneM;
        
        state.laneAn = state.laneAn ^ state.laneCb;
        
        state.laneBS = state.laneBS ^ state.laneAn;
        
        state.laneCk = state.laneAn ^ state.laneCk;
        
        state.laneCk = ~state.laneAy & state.laneCk;
        
        // laneAf is rebuilt from its own value ORed with laneM, then laneAs, laneBC, laneAM (set
        // from laneAM | laneM and laneAS above), laneAe and laneBN, and the result flips bits of
        // laneZ.
        state.laneAf = state.laneM | state.laneAf;
        
        state.laneAf = state.laneAf ^ state.laneAs;
        
        state.laneAf = state.laneAf | state.laneBC;
        
        state.laneAf = state.laneAf ^ state.laneAM;
        
        state.laneAf = state.laneAf & state.laneAe;
        
        state.laneAf = state.laneAf ^ state.laneBN;
        
        state.laneZ = state.laneZ ^ state.laneAf;
        
        // laneAf reads the old laneAN, and laneAN is then rebuilt from that laneAf. laneAN ends
        // ORed with laneU while laneAf ends masked by ~laneU, so for a bit with laneU=1 laneAN is
        // 1 and laneAf is 0 at this point.
        state.laneAf = state.laneM & state.laneE;
        
        state.laneAf = state.laneAf ^ state.laneAN;
        
        state.laneAN = ~state.laneAf & state.laneAc;
        
        state.laneAN = state.laneAN ^ state.laneAn;
        
        state.laneAN = ~state.laneAy & state.laneAN;
        
        state.laneAN = state.laneAN ^ state.laneBM;
        
        state.laneAN = state.laneU | state.laneAN;
        
        state.laneAf = state.laneAf | state.laneAc;
        
        state.laneAf = state.laneAf ^ state.laneBI;
        
        state.laneAf = state.laneAy | state.laneAf;
        
        state.laneAf = state.laneAf ^ state.laneBS;
        
        state.laneAf = ~state.laneU & state.laneAf;
        
        // laneBS collects (~laneAo & laneM) | laneAc and laneBO; laneLowerT absorbs it, laneAW
        // absorbs laneLowerT, and laneLowerJ absorbs that laneAW.
        state.laneBS = ~state.laneAo & state.laneM;
        
        state.laneBS = state.laneBS | state.laneAc;
        
        state.laneBS = state.laneBS ^ state.laneBO;
        
        state.laneLowerT = state.laneLowerT ^ state.laneBS;
        
        state.laneAW = state.laneAW ^ state.laneLowerT;
        
        state.laneLowerJ = state.laneLowerJ ^ state.laneAW;
        
        // From the new laneLowerJ and laneBE come several masks: laneBS and laneBI are both
        // ~laneLowerJ & laneBE, and laneBM = (laneLowerJ & laneBE) ^ laneLowerJ is laneLowerJ &
        // ~laneBE. laneBS, laneBI, laneBM, laneBO and laneAW keep these values until the stage
        // after laneBl is updated far below, which reads them.
        state.laneAW = state.laneLowerJ ^ state.laneBE;
        
        state.laneLowerT = ~state.laneAl & state.laneAW;
        
        state.laneBS = ~state.laneLowerJ & state.laneBE;
        
        state.laneBO = state.laneBS & state.laneAl;
        
        state.laneBI = ~state.laneLowerJ & state.laneBE;
        
        state.laneBM = state.laneLowerJ & state.laneBE;
        
        state.laneBM = state.laneBM ^ state.laneLowerJ;
        
        // laneLowerT becomes the laneAL bits outside ((~laneAl & laneAW) ^ laneBM) and keeps that
        // until laneAY is XORed into it near the end.
        state.laneLowerT = state.laneLowerT ^ state.laneBM;
        
        state.laneLowerT = ~state.laneLowerT & state.laneAL;
        
        // laneBD is built from its complement within laneM, laneBw, laneBC, laneBQ, laneAe and
        // laneBU, and flips bits of laneAd (lower-case d, separate from laneAD).
        state.laneBD = ~state.laneBD & state.laneM;
        
        state.laneBD = state.laneBD ^ state.laneBw;
        
        state.laneBD = state.laneBD | state.laneBC;
        
        state.laneBD = state.laneBD ^ state.laneBQ;
        
        state.laneBD = ~state.laneBD & state.laneAe;
        
        state.laneBD = state.laneBD ^ state.laneBU;
        
        state.laneAd = state.laneAd ^ state.laneBD;
        
        // The new laneAd now drives the terms prepared in the first block: laneBK, laneCx, laneAg,
        // laneCF, laneCC, laneCB, laneCE, laneCy and laneCw are each masked or ORed with laneAd,
        // then mostly gated by laneV and laneAL.
        state.laneBK = state.laneAd & state.laneBK;
        
        state.laneBK = state.laneBK ^ state.laneBX;
        
        state.laneBK = ~state.laneBK & state.laneV;
        
        // laneCx, still equal to the early ~laneCx & laneN, is ORed with laneAd and XORed with
        // laneBX; laneAH then absorbs it, completing laneAH before it feeds laneBK.
        state.laneCx = state.laneCx | state.laneAd;
        
        state.laneCx = state.laneCx ^ state.laneBX;
        
        state.laneAH = state.laneAH ^ state.laneCx;
        
        state.laneAg = ~state.laneAd & state.laneAg;
        
        state.laneAg = state.laneAg ^ state.laneBR;
        
        state.laneAg = state.laneAg & state.laneV;
        
        // laneCx is reused as (laneAd & laneCy) ^ laneCe and added to laneBK; laneBK then keeps
        // laneAL bits outside that sum, is XORed with laneAH and flips bits of laneAI, after which
        // laneBK is reused for (laneAd & laneBR) ^ laneAl.
        state.laneCx = state.laneAd & state.laneCy;
        
        state.laneCx = state.laneCx ^ state.laneCe;
        
        state.laneBK = state.laneBK ^ state.laneCx;
        
        state.laneBK = ~state.laneBK & state.laneAL;
        
        state.laneBK = state.laneBK ^ state.laneAH;
        
        state.laneAI = state.laneAI ^ state.laneBK;
        
        state.laneBK = state.laneAd & state.laneBR;
        
        state.laneBK = state.laneBK ^ state.laneAl;
        
        // laneCF keeps laneV bits outside ((~laneCF & laneAd) ^ laneLowerI); it is later completed
        // with laneCy, laneAL, laneCA and laneAe, and read many times once laneLowerW and
        // laneLowerO are updated.
        state.laneCF = ~state.laneCF & state.laneAd;
        
        state.laneCF = state.laneCF ^ state.laneLowerI;
        
        state.laneCF = ~state.laneCF & state.laneV;
        
        state.laneCC = state.laneAd & state.laneCC;
        
        state.laneCC = state.laneCC ^ state.laneCA;
        
        state.laneCC = ~state.laneCC & state.laneV;
        
        state.laneCC = state.laneCC ^ state.laneBK;
        
        state.laneBK = state.laneAd & state.laneCB;
        
        state.laneBK = state.laneBK ^ state.laneCD;
        
        state.laneBK = state.laneBK & state.laneV;
        
        // laneCD and laneCA read laneAR (laneBZ ^ laneN from the first block) and laneBZ as last
        // reassigned, (laneF & laneN) ^ laneAl; laneCA is gated by laneV before laneCD is XORed
        // in.
        state.laneCD = state.laneAd | state.laneAl;
        
        state.laneCD = state.laneCD ^ state.laneAR;
        
        state.laneCA = ~state.laneAR & state.laneAd;
        
        state.laneCA = state.laneCA ^ state.laneBZ;
        
        state.laneCA = state.laneCA & state.laneV;
        
        state.laneCA = state.laneCA ^ state.laneCD;
        
        state.laneCE = ~state.laneAd & state.laneCE;
        
        state.laneCE = state.laneCE ^ state.laneBR;
        
        // laneCy here is the value XORed with laneCD in the first block; it is complemented within
        // laneAd, XORed with laneAl and then added to laneCF.
        state.laneCy = ~state.laneCy & state.laneAd;
        
        state.laneCy = state.laneCy ^ state.laneAl;
        
        state.laneCF = state.laneCF ^ state.laneCy;
        
        state.laneCF = ~state.laneCF & state.laneAL;
        
        state.laneCF = state.laneCF ^ state.laneCA;
        
        state.laneCF = state.laneCF ^ state.laneAe;
        
        state.laneCw = ~state.laneCw & state.laneAd;
        
        state.laneCw = state.laneCw ^ state.laneAR;
        
        state.laneAg = state.laneAg ^ state.laneCw;
        
        // laneLowerS, laneAl & laneF & laneN from the first block, is masked by laneAd and XORed
        // with laneW (laneBZ & ~laneN); it joins laneBK, and the laneAL-gated result with laneCC
        // flips bits of laneLowerK.
        state.laneLowerS = state.laneLowerS & state.laneAd;
        
        state.laneLowerS = state.laneLowerS ^ state.laneW;
        
        state.laneBK = state.laneBK ^ state.laneLowerS;
        
        state.laneBK = ~state.laneBK & state.laneAL;
        
        state.laneBK = state.laneBK ^ state.laneCC;
        
        state.laneLowerK = state.laneLowerK ^ state.laneBK;
        
        // laneCB is masked by laneAd, mixed with laneCz and laneV, XORed with laneCE, gated by
        // laneAL and XORed with laneAg; the result flips bits of laneBu, so later reads of laneBu
        // see this updated lane, whereas the OR steps above used the previous one.
        state.laneCB = state.laneCB & state.laneAd;
        
        state.laneCB = state.laneCB ^ state.laneCz;
        
        state.laneCB = ~state.laneCB & state.laneV;
        
        state.laneCB = state.laneCB ^ state.laneCE;
        
        state.laneCB = state.laneCB & state.laneAL;
        
        state.laneCB = state.laneCB ^ state.laneAg;
        
        state.laneBu = state.laneBu ^ state.laneCB;
        
        // laneAS and laneAq are built from laneM, laneE, laneBJ, laneAc and laneBC; laneAq absorbs
        // laneBB (laneM ^ laneCb) before laneBB is reset to (~laneCi & laneM) ^ laneBv.
        state.laneAS = ~state.laneAS & state.laneM;
        
        state.laneAS = state.laneAS ^ state.laneAq;
        
        state.laneAS = ~state.laneBC & state.laneAS;
        
        state.laneAq = ~state.laneE & state.laneM;
        
        state.laneAq = state.laneAq ^ state.laneBJ;
        
        state.laneAq = state.laneAc & state.laneAq;
        
        state.laneAq = state.laneAq ^ state.laneBB;
        
        // laneBa, laneCk and laneAf each absorb the previous lane in turn, so laneBz flips by
        // laneBB XOR the values laneBa, laneCk and laneAf held before this chain.
        state.laneBB = ~state.laneCi & state.laneM;
        
        state.laneBB = state.laneBB ^ state.laneBv;
        
        state.laneBa = state.laneBa ^ state.laneBB;
        
        state.laneCk = state.laneBa ^ state.laneCk;
        
        state.laneAf = state.laneAf ^ state.laneCk;
        
        state.laneBz = state.laneBz ^ state.laneAf;
        
        // laneBv reads its old value before turning into (laneE ^ (laneBv & laneM)) | laneAc and
        // further terms; the result passes through laneAN into laneBr, after which laneAN and
        // laneBv are reused as laneBr | laneH and ~laneBr & laneBY.
        state.laneBv = state.laneBv & state.laneM;
        
        state.laneBv = state.laneE ^ state.laneBv;
        
        state.laneBv = state.laneBv | state.laneAc;
        
        state.laneBv = state.laneBv ^ state.laneLowerD;
        
        state.laneBv = ~state.laneAy & state.laneBv;
        
        state.laneBv = state.laneBv ^ state.laneAq;
        
        state.laneAN = state.laneAN ^ state.laneBv;
        
        state.laneBr = state.laneBr ^ state.laneAN;
        
        state.laneAN = state.laneBr | state.laneH;
        
        state.laneBv = ~state.laneBr & state.laneBY;
        
        // laneAo and laneBy combine, with laneAy forcing 1 bits before laneBh is XORed in, and the
        // chain through laneB flips bits of laneAj.
        state.laneAo = ~state.laneAo & state.laneM;
        
        state.laneAo = state.laneAo ^ state.laneBx;
        
        state.laneBy = state.laneBy ^ state.laneAo;
        
        state.laneBy = state.laneBy | state.laneAy;
        
        state.laneBy = state.laneBy ^ state.laneBh;
        
        state.laneB = state.laneB ^ state.laneBy;
        
        state.laneAj = state.laneAj ^ state.laneB;
        
        // The new laneAj is split against laneLowerH, laneL, laneF and laneLowerP into many lanes.
        // laneBB = laneF | laneAj gives laneBJ = laneAj & ~laneF, and laneCz = ~laneCE & laneF is
        // laneF & ~laneAj; laneCy starts equal to laneBJ and is then masked by ~laneLowerP.
        state.laneB = ~state.laneLowerH & state.laneAj;
        
        state.laneBy = state.laneLowerH & state.laneAj;
        
        state.laneBy = state.laneBy ^ state.laneL;
        
        // laneBh (lower-case h) is set from laneBH, which still holds laneL & laneLowerH. laneBH
        // is also read by the laneLowerD, laneAf, laneAR, laneBR and laneCD steps below, so its
        // reassignment from laneE and laneM must stay after all of those.
        state.laneBh = state.laneBH & state.laneAj;
        
        state.laneAo = state.laneLowerH & state.laneAj;
        
        state.laneAo = state.laneAo ^ state.laneBL;
        
        state.laneBx = ~state.laneAj & state.laneF;
        
        state.laneAq = ~state.laneLowerP & state.laneAj;
        
        state.laneLowerD = state.laneAA & state.laneAj;
        
        state.laneLowerD = state.laneLowerD ^ state.laneBH;
        
        state.laneAf = ~state.laneLowerH & state.laneAj;
        
        state.laneAf = state.laneAf ^ state.laneBH;
        
        state.laneCk = ~state.laneL & state.laneAj;
        
        state.laneCk = state.laneCk ^ state.laneBL;
        
        state.laneBa = state.laneAj ^ state.laneAa;
        
        state.laneBB = state.laneF | state.laneAj;
        
        state.laneBJ = ~state.laneF & state.laneBB;
        
        state.laneCB = state.laneLowerP | state.laneBB;
        
        state.laneAg = ~state.laneLowerP & state.laneBB;
        
        state.laneCE = state.laneF & state.laneAj;
        
        state.laneCz = ~state.laneCE & state.laneF;
        
        state.laneBK = ~state.laneLowerP & state.laneCz;
        
        state.laneCC = state.laneCz | state.laneLowerP;
        
        state.laneLowerS = state.laneBL ^ state.laneAj;
        
        state.laneW = state.laneLowerH & state.laneAj;
        
        state.laneCw = state.laneAj ^ state.laneF;
        
        state.laneAR = ~state.laneBH & state.laneAj;
        
        state.laneAR = state.laneAR ^ state.laneLowerH;
        
        state.laneAa = ~state.laneAa & state.laneAj;
        
        state.laneAa = state.laneAa ^ state.laneL;
        
        state.laneCA = state.laneAA & state.laneAj;
        
        state.laneCA = state.laneCA ^ state.laneLowerH;
        
        state.laneCy = ~state.laneF & state.laneAj;
        
        state.laneCy = ~state.laneLowerP & state.laneCy;
        
        state.laneBR = state.laneCj & state.laneAj;
        
        state.laneBR = state.laneBR ^ state.laneBH;
        
        state.laneCD = state.laneLowerH & state.laneAj;
        
        state.laneCD = state.laneCD ^ state.laneBH;
        
        // laneBH is now reused as (~laneE & laneM) ^ laneBj; it flows through laneAS and
        // laneLowerR into laneD, and laneD then gates the following terms.
        state.laneBH = ~state.laneE & state.laneM;
        
        state.laneBH = state.laneBH ^ state.laneBj;
        
        state.laneAS = state.laneAS ^ state.laneBH;
        
        state.laneLowerR = state.laneLowerR ^ state.laneAS;
        
        state.laneD = state.laneD ^ state.laneLowerR;
        
        // With the new laneD, the lanes split from laneAj are combined again; many are masked by
        // ~laneD or ~laneAb and then by laneT.
        state.laneLowerR = ~state.laneLowerH & state.laneD;
        
        state.laneLowerR = state.laneLowerR ^ state.laneBy;
        
        state.laneCA = ~state.laneD & state.laneCA;
        
        state.laneCA = state.laneCA ^ state.laneLowerS;
        
        state.laneLowerS = ~state.laneD & state.laneBh;
        
        state.laneLowerS = state.laneLowerS ^ state.laneL;
        
        state.laneLowerS = ~state.laneAb & state.laneLowerS;
        
        state.laneBR = ~state.laneD & state.laneBR;
        
        state.laneBR = state.laneBR ^ state.laneW;
        
        state.laneBL = state.laneBL | state.laneD;
        
        state.laneBL = state.laneBL ^ state.laneAo;
        
        state.laneBL = ~state.laneAb & state.laneBL;
        
        state.laneAo = ~state.laneD & state.laneCD;
        
        state.laneAo = state.laneAo ^ state.laneAA;
        
        state.laneAo = ~state.laneAb & state.laneAo;
        
        // laneAA becomes ~((~laneAb & ((~laneD & laneCj) ^ laneCD)) ^ laneBR) & laneT, so it is 0
        // wherever laneT is 0, whatever the other lanes hold.
        state.laneAA = ~state.laneD & state.laneCj;
        
        state.laneAA = state.laneAA ^ state.laneCD;
        
        state.laneAA = ~state.laneAb & state.laneAA;
        
        state.laneAA = state.laneAA ^ state.laneBR;
        
        state.laneAA = ~state.laneAA & state.laneT;
        
        state.laneBR = ~state.laneLowerH & state.laneD;
        
        state.laneBR = state.laneBR ^ state.laneCj;
        
        state.laneCj = ~state.laneD & state.laneLowerD;
        
        state.laneCj = state.laneCj ^ state.laneAa;
        
        state.laneAo = state.laneAo ^ state.laneCj;
        
        state.laneAo = ~state.laneAo & state.laneT;
        
        state.laneCj = ~state.laneD & state.laneLowerV;
        
        state.laneAa = state.laneD | state.laneBa;
        
        state.laneAa = ~state.laneAb & state.laneAa;
        
        state.laneCk = state.laneCk | state.laneD;
        
        state.laneCk = state.laneCk ^ state.laneAf;
        
        state.laneCk = state.laneAb | state.laneCk;
        
        state.laneCk = state.laneCk ^ state.laneLowerR;
        
        state.laneAA = state.laneAA ^ state.laneCk;
        
        // laneLowerC absorbs laneAA after it has been XORed with laneCk; laneAA is then
        // immediately reused for a new term built from laneD & laneB.
        state.laneLowerC = state.laneLowerC ^ state.laneAA;
        
        state.laneAA = state.laneD & state.laneB;
        
        state.laneAA = ~state.laneAb & state.laneAA;
        
        state.laneAA = state.laneAA ^ state.laneBR;
        
        state.laneAA = ~state.laneAA & state.laneT;
        
        state.laneBR = ~state.laneD & state.laneAR;
        
        state.laneBR = state.laneBR ^ state.laneBy;
        
        state.laneAa = state.laneAa ^ state.laneBR;
        
        state.laneAo = state.laneAo ^ state.laneAa;
        
        // laneCd absorbs laneAo, which by now combines the laneT-gated laneAo with laneAa; laneCd
        // later masks laneG in several terms.
        state.laneCd = state.laneCd ^ state.laneAo;
        
        state.laneBh = ~state.laneBh & state.laneD;
        
        state.laneBh = state.laneBh ^ state.laneAR;
        
        state.laneLowerS = state.laneLowerS ^ state.laneBh;
        
        state.laneBa = ~state.laneBa & state.laneD;
        
        state.laneBa = state.laneBa ^ state.laneBy;
        
        state.laneBL = state.laneBL ^ state.laneBa;
        
        state.laneBL = ~state.laneBL & state.laneT;
        
        state.laneBL = state.laneBL ^ state.laneLowerS;
        
        // laneLowerE absorbs laneBL after laneBL is gated by laneT and XORed with laneLowerS;
        // laneLowerE is split against laneY once laneY is updated.
        state.laneLowerE = state.laneLowerE ^ state.laneBL;
        
        state.laneB = state.laneD & state.laneB;
        
        state.laneB = state.laneB ^ state.laneLowerD;
        
        state.laneB = state.laneAb | state.laneB;
        
        state.laneB = state.laneB ^ state.laneCA;
        
        state.laneAA = state.laneAA ^ state.laneB;
        
        // laneLowerW absorbs laneAA ^ laneB, and the steps that follow split laneCF against it.
        // Two pairs come out equal: laneLowerD = laneCA | laneLowerW equals laneAA = laneCF |
        // laneLowerW, and laneLowerS = ~laneBL & laneLowerW equals laneBa = laneCF & laneLowerW.
        state.laneLowerW = state.laneLowerW ^ state.laneAA;
        
        state.laneAA = state.laneCF | state.laneLowerW;
        
        state.laneB = state.laneCF ^ state.laneLowerW;
        
        state.laneCA = ~state.laneLowerW & state.laneCF;
        
        state.laneLowerD = state.laneCA | state.laneLowerW;
        
        state.laneBL = ~state.laneCF & state.laneLowerW;
        
        state.laneLowerS = ~state.laneBL & state.laneLowerW;
        
        state.laneBa = state.laneLowerW & state.laneCF;
        
        // A further chain starts from laneLowerA, still the ~laneBz-masked value, and laneAt;
        // laneBk and laneAY carry it into laneS.
        state.laneAt = state.laneLowerA ^ state.laneAt;
        
        state.laneBk = state.laneAt ^ state.laneBk;
        
        state.laneBk = ~state.laneBk & state.laneBn;
        
        state.laneBk = state.laneAQ ^ state.laneBk;
        
        state.laneAY = state.laneBk ^ state.laneAY;
        
        state.laneS = state.laneAY ^ state.laneS;
        
        // laneAY = ~laneBC & laneS, and laneBk and the next laneAY are both ~laneBs & laneAY from
        // that value, so they are equal just after. laneAt = (laneBs | laneAQ) ^ laneAQ works out
        // to laneBs & ~laneAQ: with laneBs=1, laneAQ=1 it is 1^1=0.
        state.laneAY = ~state.laneBC & state.laneS;
        
        state.laneBk = ~state.laneBs & state.laneAY;
        
        state.laneAY = ~state.laneBs & state.laneAY;
        
        state.laneAQ = state.laneBC | state.laneS;
        
        state.laneAt = state.laneBs | state.laneAQ;
        
        state.laneAt = state.laneAQ ^ state.laneAt;
        
        state.laneAE = state.laneAt ^ state.laneAE;
        
        // Several terms here (laneAE, laneAV, laneAX, laneAu, laneAR, laneCh) are ORed with laneK,
        // which sets them to 1 wherever laneK is 1; laneBe plays the same role for laneCg and
        // laneCh, and ~laneBe masks laneAE and laneAR.
        state.laneAE = state.laneK | state.laneAE;
        
        state.laneAt = ~state.laneBC & state.laneAQ;
        
        state.laneAt = state.laneBs | state.laneAt;
        
        state.laneAY = state.laneAQ ^ state.laneAY;
        
        state.laneAY = ~state.laneAY & state.laneAe;
        
        state.laneAY = state.laneBC ^ state.laneAY;
        
        state.laneCg = state.laneAY ^ state.laneCg;
        
        state.laneCg = state.laneBe | state.laneCg;
        
        // laneAY is reassigned several times from laneS, laneBC and laneBs, and each value is
        // consumed by the next few steps; for example ~laneS & laneBC feeds laneAV and a masked
        // copy of laneAV before laneAY is masked by ~laneBs.
        state.laneAY = ~state.laneS & state.laneBC;
        
        state.laneAV = state.laneAY ^ state.laneAV;
        
        state.laneAV = state.laneAe & state.laneAV;
        
        state.laneAE = state.laneAV ^ state.laneAE;
        
        state.laneAE = ~state.laneBe & state.laneAE;
        
        state.laneAV = ~state.laneBs & state.laneAY;
        
        state.laneAV = ~state.laneAe & state.laneAV;
        
        state.laneAV = state.laneK | state.laneAV;
        
        state.laneAY = ~state.laneBs & state.laneAY;
        
        state.laneAY = state.laneAQ ^ state.laneAY;
        
        state.laneAX = state.laneAY ^ state.laneAX;
        
        state.laneAX = state.laneK | state.laneAX;
        
        state.laneAY = state.laneS ^ state.laneBC;
        
        state.laneLowerA = state.laneBs | state.laneAY;
        
        state.laneLowerA = state.laneAQ ^ state.laneLowerA;
        
        state.laneBy = ~state.laneLowerA & state.laneAe;
        
        state.laneBk = state.laneAY ^ state.laneBk;
        
        state.laneBk = state.laneAe | state.laneBk;
        
        // laneBh = laneS & laneBC seeds laneAu, laneAR, laneAo and laneAa; laneAo = (laneBs |
        // laneBh) ^ laneBh reduces to laneBs & ~laneBh.
        state.laneBh = state.laneS & state.laneBC;
        
        state.laneAu = state.laneBh ^ state.laneAu;
        
        state.laneAu = state.laneK | state.laneAu;
        
        state.laneAR = ~state.laneBs & state.laneBh;
        
        state.laneAR = state.laneAQ ^ state.laneAR;
        
        state.laneAR = state.laneK | state.laneAR;
        
        state.laneAo = state.laneBs | state.laneBh;
        
        state.laneAo = state.laneBh ^ state.laneAo;
        
        state.laneCh = state.laneAo ^ state.laneCh;
        
        state.laneCh = state.laneK | state.laneCh;
        
        state.laneAo = state.laneBh & state.laneAe;
        
        state.laneAa = state.laneBs | state.laneBh;
        
        state.laneAa = state.laneAY ^ state.laneAa;
        
        state.laneAo = state.laneAa ^ state.laneAo;
        
        state.laneAV = state.laneAo ^ state.laneAV;
        
        // laneAo is reused as ~laneBh & laneBC, and the laneAa, laneBR, laneAR and laneAt terms
        // built from it close the chain: laneAt, laneCa, laneAu and laneCg are XORed in sequence
        // so that laneLowerX absorbs all of them.
        state.laneAo = ~state.laneBh & state.laneBC;
        
        state.laneAa = state.laneBs | state.laneAo;
        
        state.laneAa = ~state.laneAa & state.laneAe;
        
        state.laneBR = state.laneBs | state.laneAo;
        
        state.laneBR = state.laneAQ ^ state.laneBR;
        
        state.laneAa = state.laneBR ^ state.laneAa;
        
        state.laneAR = state.laneAa ^ state.laneAR;
        
        state.laneAR = ~state.laneBe & state.laneAR;
        
        state.laneAt = state.laneAo ^ state.laneAt;
        
        state.laneCa = state.laneAt ^ state.laneCa;
        
        state.laneAu = state.laneCa ^ state.laneAu;
        
        state.laneCg = state.laneAu ^ state.laneCg;
        
        state.laneLowerX = state.laneCg ^ state.laneLowerX;
        
        // laneCg is reused as laneBJ ^ laneLowerX. (laneCg & laneLowerP) XORed with laneCg reduces
        // to laneCg & ~laneLowerP, so laneCa ends as laneLowerH bits where laneCg is 0 or
        // laneLowerP is 1.
        state.laneCg = state.laneBJ ^ state.laneLowerX;
        
        state.laneAu = state.laneLowerP | state.laneCg;
        
        state.laneCa = state.laneCg & state.laneLowerP;
        
        state.laneCa = state.laneCg ^ state.laneCa;
        
        state.laneCa = ~state.laneCa & state.laneLowerH;
        
        // Terms from laneLowerX with laneCE, laneBB, laneCw, laneBx, laneAj and laneBJ, the lanes
        // split from laneAj above, are gated by laneLowerH and laneN and feed laneAq, laneAu,
        // laneBK, laneCC, laneAF and laneAD.
        state.laneCg = ~state.laneCE & state.laneLowerX;
        
        state.laneCg = state.laneBB ^ state.laneCg;
        
        state.laneAq = state.laneCg ^ state.laneAq;
        
        state.laneAq = ~state.laneAq & state.laneLowerH;
        
        state.laneAo = state.laneLowerX & state.laneCw;
        
        state.laneAo = state.laneBB ^ state.laneAo;
        
        state.laneAo = state.laneLowerP | state.laneAo;
        
        state.laneAa = ~state.laneBB & state.laneLowerX;
        
        state.laneAa = state.laneBx ^ state.laneAa;
        
        state.laneAu = state.laneAa ^ state.laneAu;
        
        state.laneAu = ~state.laneAu & state.laneLowerH;
        
        state.laneAa = state.laneLowerX & state.laneAj;
        
        state.laneAo = state.laneAa ^ state.laneAo;
        
        state.laneAu = state.laneAo ^ state.laneAu;
        
        state.laneAu = state.laneN & state.laneAu;
        
        state.laneAo = ~state.laneCE & state.laneLowerX;
        
        state.laneAo = state.laneBx ^ state.laneAo;
        
        state.laneCy = state.laneAo ^ state.laneCy;
        
        state.laneAq = state.laneCy ^ state.laneAq;
        
        state.laneAq = state.laneN & state.laneAq;
        
        state.laneCy = state.laneLowerX & state.laneAj;
        
        state.laneCy = state.laneF ^ state.laneCy;
        
        state.laneBK = state.laneCy ^ state.laneBK;
        
        state.laneBK = state.laneLowerH & state.laneBK;
        
        state.laneCy = ~state.laneBB & state.laneLowerX;
        
        state.laneCy = state.laneBJ ^ state.laneCy;
        
        state.laneBK = state.laneCy ^ state.laneBK;
        
        state.laneBK = ~state.laneBK & state.laneN;
        
        state.laneCw = ~state.laneCw & state.laneLowerX;
        
        state.laneCw = state.laneCE ^ state.laneCw;
        
        state.laneAg = state.laneCw ^ state.laneAg;
        
        state.laneCw = state.laneLowerX & state.laneBB;
        
        state.laneCw = state.laneCz ^ state.laneCw;
        
        state.laneCC = state.laneCw ^ state.laneCC;
        
        state.laneCC = state.laneLowerH & state.laneCC;
        
        // laneAF still holds laneF | laneLowerP from the first block; XORing laneCw into it and
        // then passing it into laneAD links that early value to this stage.
        state.laneAF = state.laneCw ^ state.laneAF;
        
        state.laneAD = state.laneAF ^ state.laneAD;
        
        state.laneBK = state.laneAD ^ state.laneBK;
        
        state.laneBK = state.laneBK ^ state.laneBs;
        
        // (laneLowerX & laneAj) ^ laneAj reduces to laneAj & ~laneLowerX; laneAD is then gated by
        // laneLowerP and laneLowerH and XORed with laneAg before combining with laneCB.
        state.laneAD = state.laneLowerX & state.laneAj;
        
        state.laneAD = state.laneAj ^ state.laneAD;
        
        state.laneAD = state.laneAD & state.laneLowerP;
        
        state.laneAD = ~state.laneAD & state.laneLowerH;
        
        state.laneAD = state.laneAg ^ state.laneAD;
        
        state.laneAg = ~state.laneBB & state.laneLowerX;
        
        state.laneAg = state.laneBB ^ state.laneAg;
        
        state.laneCB = state.laneAg ^ state.laneCB;
        
        state.laneCB = state.laneLowerH & state.laneCB;
        
        state.laneCB = ~state.laneCB & state.laneN;
        
        state.laneCB = state.laneAD ^ state.laneCB;
        
        // laneG absorbs laneCB; then laneCB, laneAD and laneAg are all set to ~laneCd & laneG, so
        // they start equal and diverge only through their separate later updates. laneBB = (laneCd
        // | laneG) ^ laneG is laneCd & ~laneG, and laneAF = laneCd | laneG.
        state.laneG = state.laneCB ^ state.laneG;
        
        state.laneCB = ~state.laneCd & state.laneG;
        
        state.laneAD = ~state.laneCd & state.laneG;
        
        state.laneAg = ~state.laneCd & state.laneG;
        
        state.laneBB = state.laneCd | state.laneG;
        
        state.laneBB = state.laneG ^ state.laneBB;
        
        state.laneAF = state.laneCd | state.laneG;
        
        // laneBJ still holds laneAj & ~laneF when laneCw reads it; only after that read is laneBJ
        // replaced by laneCw ^ laneLowerP, which passes through laneCC and laneAq into laneY.
        state.laneCw = ~state.laneAj & state.laneLowerX;
        
        state.laneCw = state.laneBJ ^ state.laneCw;
        
        state.laneBJ = state.laneCw ^ state.laneLowerP;
        
        state.laneCC = state.laneBJ ^ state.laneCC;
        
        state.laneAq = state.laneCC ^ state.laneAq;
        
        state.laneY = state.laneAq ^ state.laneY;
        
        // laneY and laneLowerE are split: laneAq and laneAo both come out as laneLowerE | laneY,
        // laneCC and laneCE both as laneY & laneLowerE, laneBJ as their XOR, laneCz as laneLowerE
        // & ~laneY and laneCy as laneY & ~laneLowerE.
        state.laneAq = state.laneLowerE | state.laneY;
        
        state.laneCC = state.laneY & state.laneLowerE;
        
        state.laneBJ = state.laneY ^ state.laneLowerE;
        
        state.laneCz = ~state.laneY & state.laneLowerE;
        
        state.laneCE = ~state.laneCz & state.laneLowerE;
        
        state.laneCy = ~state.laneLowerE & state.laneY;
        
        state.laneAo = state.laneLowerE | state.laneCy;
        
        // laneCw still holds the value read by the laneBJ reset above; ORed with laneLowerP and
        // XORed with laneCg, it chains through laneCa and laneAu into laneAc.
        state.laneCw = state.laneLowerP | state.laneCw;
        
        state.laneCw = state.laneCg ^ state.laneCw;
        
        state.laneCa = state.laneCw ^ state.laneCa;
        
        state.laneAu = state.laneCa ^ state.laneAu;
        
        state.laneAc = state.laneAu ^ state.laneAc;
        
        // laneAt and laneBh are ORed with laneAe and combined with laneLowerA, laneK, laneCh,
        // laneBe and laneAV; laneCh ends XORed into laneBn.
        state.laneAt = state.laneAe | state.laneAt;
        
        state.laneAt = state.laneLowerA ^ state.laneAt;
        
        state.laneAt = ~state.laneK & state.laneAt;
        
        state.laneBh = state.laneAe | state.laneBh;
        
        state.laneCh = state.laneBh ^ state.laneCh;
        
        state.laneCh = state.laneBe | state.laneCh;
        
        state.laneCh = state.laneAV ^ state.laneCh;
        
        state.laneBn = state.laneCh ^ state.laneBn;
        
        // The new laneBn is paired with laneBE, laneLowerL, laneCf, laneP and laneBz. laneAe and
        // laneLowerA are both set to ~laneCf & laneCh and then evolve separately.
        state.laneCh = ~state.laneBE & state.laneBn;
        
        state.laneAV = ~state.laneLowerL & state.laneCh;
        
        state.laneAV = state.laneBn ^ state.laneAV;
        
        state.laneBh = state.laneCf | state.laneAV;
        
        state.laneBh = state.laneBn ^ state.laneBh;
        
        state.laneBh = state.laneP | state.laneBh;
        
        state.laneAe = ~state.laneCf & state.laneCh;
        
        state.laneLowerA = ~state.laneCf & state.laneCh;
        
        // laneCc is completed with laneLowerB before laneLowerB is overwritten with laneBz &
        // laneCc, so the old laneLowerB enters only through laneCc.
        state.laneCc = ~state.laneCc & state.laneBn;
        
        state.laneCc = state.laneLowerB ^ state.laneCc;
        
        state.laneLowerB = state.laneBz & state.laneCc;
        
        state.laneAu = state.laneBn | state.laneAp;
        
        state.laneAu = ~state.laneBz & state.laneAu;
        
        state.laneAu = state.laneCc ^ state.laneAu;
        
        state.laneCc = ~state.laneBn & state.laneBE;
        
        state.laneCa = ~state.laneLowerL & state.laneCc;
        
        state.laneCw = ~state.laneCf & state.laneCa;
        
        state.laneCa = state.laneCf | state.laneCa;
        
        state.laneBA = state.laneBn | state.laneBA;
        
        state.laneBA = state.laneAm ^ state.laneBA;
        
        state.laneLowerB = state.laneBA ^ state.laneLowerB;
        
        // laneBA is reassigned to laneBE | laneBn after its previous value was folded into
        // laneLowerB. laneBx = (laneCf | laneBA) ^ laneBA reduces to laneCf & ~laneBA: with
        // laneCf=1, laneBA=1 it gives 1^1=0.
        state.laneBA = state.laneBE | state.laneBn;
        
        state.laneCg = state.laneLowerL | state.laneBA;
        
        state.laneBx = state.laneCf | state.laneBA;
        
        state.laneBx = state.laneBA ^ state.laneBx;
        
        state.laneAa = ~state.laneLowerL & state.laneBA;
        
        state.laneAa = state.laneBE ^ state.laneAa;
        
        state.laneLowerA = state.laneAa ^ state.laneLowerA;
        
        state.laneLowerA = state.laneP | state.laneLowerA;
        
        // laneAa is set back to ~laneLowerL & laneBA, the value it had before the XOR with laneBE
        // that has already gone into laneLowerA; laneBR and laneLowerR get the same expression and
        // then evolve separately.
        state.laneAa = ~state.laneLowerL & state.laneBA;
        
        state.laneBR = ~state.laneLowerL & state.laneBA;
        
        state.laneAQ = ~state.laneBn & state.laneBA;
        
        state.laneCk = state.laneLowerL | state.laneAQ;
        
        state.laneCk = state.laneCh ^ state.laneCk;
        
        state.laneLowerR = ~state.laneLowerL & state.laneBA;
        
        state.laneLowerR = state.laneCf | state.laneLowerR;
        
        state.laneCm = state.laneBn & state.laneCm;
        
        state.laneCm = ~state.laneCm & state.laneBz;
        
        // laneW reads laneCD before laneCD is narrowed by laneCf and ORed with laneP; the two are
        // joined again when laneW, with laneAU added, is XORed into laneCD.
        state.laneAf = state.laneBE & state.laneBn;
        
        state.laneCD = ~state.laneLowerL & state.laneAf;
        
        state.laneCD = state.laneBn ^ state.laneCD;
        
        state.laneW = state.laneCf | state.laneCD;
        
        state.laneCD = state.laneCD & state.laneCf;
        
        state.laneCD = state.laneBn ^ state.laneCD;
        
        state.laneCD = state.laneP | state.laneCD;
        
        state.laneAS = ~state.laneAf & state.laneBn;
        
        state.laneBH = state.laneLowerL | state.laneAS;
        
        state.laneBH = state.laneBA ^ state.laneBH;
        
        state.laneCa = state.laneBH ^ state.laneCa;
        
        state.laneBh = state.laneCa ^ state.laneBh;
        
        state.laneBR = state.laneAS ^ state.laneBR;
        
        state.laneAv = state.laneBR ^ state.laneAv;
        
        state.laneAv = ~state.laneP & state.laneAv;
        
        state.laneAv = state.laneBx ^ state.laneAv;
        
        state.laneAv = ~state.laneAv & state.laneBi;
        
        state.laneCw = state.laneAf ^ state.laneCw;
        
        state.laneBx = ~state.laneLowerL & state.laneAf;
        
        state.laneBx = state.laneCc ^ state.laneBx;
        
        state.laneCc = state.laneLowerL | state.laneBn;
        
        state.laneCc = state.laneBA ^ state.laneCc;
        
        state.laneCc = ~state.laneCc & state.laneCf;
        
        state.laneCc = state.laneBn ^ state.laneCc;
        
        state.laneCc = ~state.laneP & state.laneCc;
        
        state.laneLowerG = ~state.laneBn & state.laneLowerG;
        
        // laneAw reads laneAU and laneCu before either is reassigned just below; the result, ORed
        // with laneCf and XORed with laneLowerB, flips bits of laneQ, and this second update of
        // laneQ is what the final block reads.
        state.laneAw = state.laneBn & state.laneAw;
        
        state.laneAw = state.laneAU ^ state.laneAw;
        
        state.laneAw = state.laneBz & state.laneAw;
        
        state.laneAw = state.laneCu ^ state.laneAw;
        
        state.laneAw = state.laneCf | state.laneAw;
        
        state.laneAw = state.laneLowerB ^ state.laneAw;
        
        state.laneQ = state.laneAw ^ state.laneQ;
        
        // laneAw is reused as laneBu | (laneY ^ (~laneCE & laneQ)) and is completed only by the
        // last step, when laneLowerB, here ~laneCy & laneQ, is XORed into it.
        state.laneAw = ~state.laneCE & state.laneQ;
        
        state.laneAw = state.laneY ^ state.laneAw;
        
        state.laneAw = state.laneBu | state.laneAw;
        
        state.laneLowerB = ~state.laneCy & state.laneQ;
        
        // laneCu = laneBE ^ laneBn seeds laneAU, laneW, laneCD, laneCg and laneLowerR; their XOR
        // chain into laneLowerA and laneAv ends with laneLowerO absorbing laneAv.
        state.laneCu = state.laneBE ^ state.laneBn;
        
        state.laneAU = ~state.laneLowerL & state.laneCu;
        
        state.laneAU = state.laneAf ^ state.laneAU;
        
        state.laneW = state.laneAU ^ state.laneW;
        
        state.laneCD = state.laneW ^ state.laneCD;
        
        state.laneCg = state.laneCu ^ state.laneCg;
        
        state.laneLowerR = state.laneCg ^ state.laneLowerR;
        
        state.laneLowerA = state.laneLowerR ^ state.laneLowerA;
        
        state.laneAv = state.laneLowerA ^ state.laneAv;
        
        state.laneLowerO = state.laneAv ^ state.laneLowerO;
        
        // laneLowerO is split against laneCF, laneLowerW, laneBL, laneCA, laneB, laneAA and laneBa
        // from the laneLowerW stage. laneAv = (laneLowerO & laneCF) ^ laneCF reduces to laneCF &
        // ~laneLowerO, and laneCa likewise to laneB & ~laneLowerO.
        state.laneAv = state.laneLowerO & state.laneCF;
        
        state.laneAv = state.laneCF ^ state.laneAv;
        
        state.laneLowerA = state.laneAA ^ state.laneLowerO;
        
        state.laneLowerR = state.laneLowerO & state.laneCF;
        
        state.laneLowerR = state.laneLowerW ^ state.laneLowerR;
        
        state.laneCg = state.laneLowerO & state.laneBL;
        
        state.laneW = ~state.laneCF & state.laneLowerO;
        
        state.laneW = state.laneCF ^ state.laneW;
        
        state.laneAU = state.laneLowerO & state.laneLowerW;
        
        state.laneAU = state.laneBL ^ state.laneAU;
        
        state.laneAf = state.laneLowerO & state.laneCA;
        
        state.laneAf = state.laneLowerD ^ state.laneAf;
        
        // laneLowerD is read by the laneAf step above before being narrowed here; laneBa is read
        // by laneBH before being reassigned, and laneCA by laneAS and laneBa before it is reset,
        // so these steps depend on their order.
        state.laneLowerD = state.laneLowerO & state.laneLowerD;
        
        state.laneLowerD = state.laneBa ^ state.laneLowerD;
        
        state.laneBA = ~state.laneB & state.laneLowerO;
        
        state.laneBA = state.laneBL ^ state.laneBA;
        
        state.laneBR = ~state.laneCF & state.laneLowerO;
        
        state.laneBR = state.laneLowerW ^ state.laneBR;
        
        state.laneAS = ~state.laneCF & state.laneLowerO;
        
        state.laneAS = state.laneCA ^ state.laneAS;
        
        state.laneCa = state.laneLowerO & state.laneB;
        
        state.laneCa = state.laneB ^ state.laneCa;
        
        state.laneBH = ~state.laneAA & state.laneLowerO;
        
        state.laneBH = state.laneBa ^ state.laneBH;
        
        state.laneBa = state.laneLowerO & state.laneCF;
        
        state.laneBa = state.laneCA ^ state.laneBa;
        
        // laneCA is reset to (~laneLowerL & laneCu) ^ laneCh and added into laneAe, then rebuilt
        // from laneCf | laneCu, laneAV, laneP, laneCw and laneBi, and the result flips bits of
        // laneBb.
        state.laneCA = ~state.laneLowerL & state.laneCu;
        
        state.laneCA = state.laneCh ^ state.laneCA;
        
        state.laneAe = state.laneCA ^ state.laneAe;
        
        state.laneAe = ~state.laneP & state.laneAe;
        
        state.laneAe = ~state.laneAe & state.laneBi;
        
        state.laneCA = state.laneCf | state.laneCu;
        
        state.laneCA = state.laneAV ^ state.laneCA;
        
        state.laneCA = ~state.laneP & state.laneCA;
        
        state.laneCA = state.laneCw ^ state.laneCA;
        
        state.laneCA = state.laneBi & state.laneCA;
        
        state.laneCA = state.laneBh ^ state.laneCA;
        
        state.laneBb = state.laneCA ^ state.laneBb;
        
        // laneAa, laneCc and laneAe chain into laneK, so laneK flips by the laneBi-gated laneAe
        // term XORed with laneCc (masked by ~laneP) and with laneAa.
        state.laneAa = state.laneCu ^ state.laneAa;
        
        state.laneAa = state.laneCf | state.laneAa;
        
        state.laneAa = state.laneCk ^ state.laneAa;
        
        state.laneCc = state.laneAa ^ state.laneCc;
        
        state.laneAe = state.laneCc ^ state.laneAe;
        
        state.laneK = state.laneAe ^ state.laneK;
        
        // laneCq, laneAP, laneBp, laneCr and laneCs are each combined with laneBn and mostly gated
        // by laneBz and laneCf. laneCr flips laneM, is rebuilt from laneCf | laneBn, laneBx, laneP
        // and laneAi, and then flips laneAy.
        state.laneCq = ~state.laneBn & state.laneCq;
        
        state.laneAP = state.laneBn & state.laneAP;
        
        state.laneAP = state.laneBz & state.laneAP;
        
        state.laneBp = ~state.laneBp & state.laneBn;
        
        state.laneBp = state.laneCv ^ state.laneBp;
        
        state.laneBp = state.laneBz & state.laneBp;
        
        state.laneBp = state.laneLowerG ^ state.laneBp;
        
        state.laneBp = state.laneCf | state.laneBp;
        
        state.laneCr = state.laneBn & state.laneCr;
        
        state.laneCr = state.laneAT ^ state.laneCr;
        
        state.laneCr = state.laneBz & state.laneCr;
        
        state.laneCr = state.laneCq ^ state.laneCr;
        
        state.laneCr = state.laneCf | state.laneCr;
        
        state.laneCr = state.laneAu ^ state.laneCr;
        
        state.laneM = state.laneCr ^ state.laneM;
        
        state.laneCr = state.laneCf | state.laneBn;
        
        state.laneCr = state.laneBx ^ state.laneCr;
        
        state.laneCr = state.laneP | state.laneCr;
        
        state.laneCs = ~state.laneCs & state.laneBn;
        
        state.laneCs = state.laneAi ^ state.laneCs;
        
        state.laneAi = state.laneLowerL | state.laneBn;
        
        state.laneAi = state.laneCf | state.laneAi;
        
        state.laneAi = state.laneAQ ^ state.laneAi;
        
        state.laneCr = state.laneAi ^ state.laneCr;
        
        state.laneCr = ~state.laneCr & state.laneBi;
        
        state.laneCr = state.laneCD ^ state.laneCr;
        
        state.laneAy = state.laneCr ^ state.laneAy;
        
        // The new laneAy is split against laneG and laneCd. laneCr = (laneCd | (laneG | laneAy)) ^
        // laneAy reduces to (laneCd | laneG) & ~laneAy, and laneCv = ~laneG & laneAy feeds laneAe,
        // laneCc, laneAi and laneAg.
        state.laneCr = state.laneG | state.laneAy;
        
        state.laneCD = state.laneCd | state.laneCr;
        
        state.laneCr = state.laneCd | state.laneCr;
        
        state.laneCr = state.laneAy ^ state.laneCr;
        
        state.laneAi = state.laneAy ^ state.laneG;
        
        state.laneAQ = state.laneCd | state.laneAi;
        
        state.laneBx = ~state.laneCd & state.laneAi;
        
        state.laneAu = state.laneAi ^ state.laneCd;
        
        state.laneCq = ~state.laneAy & state.laneG;
        
        state.laneAT = ~state.laneCq & state.laneG;
        
        state.laneAT = state.laneCd | state.laneAT;
        
        state.laneAT = state.laneCq ^ state.laneAT;
        
        state.laneCB = state.laneCq ^ state.laneCB;
        
        state.laneBx = state.laneCq ^ state.laneBx;
        
        state.laneLowerG = state.laneAy & state.laneG;
        
        state.laneLowerG = state.laneLowerG ^ state.laneCd;
        
        state.laneCv = ~state.laneG & state.laneAy;
        
        state.laneAe = state.laneG | state.laneCv;
        
        state.laneAQ = state.laneAe ^ state.laneAQ;
        
        state.laneAe = ~state.laneCd & state.laneAe;
        
        state.laneAe = state.laneAy ^ state.laneAe;
        
        state.laneCc = state.laneCd | state.laneCv;
        
        state.laneCc = state.laneAi ^ state.laneCc;
        
        state.laneAi = ~state.laneCd & state.laneCv;
        
        state.laneAg = state.laneCv ^ state.laneAg;
        
        // laneCp is built through laneBY, laneBz and laneCs and joins laneBp, which was ORed with
        // laneCf above; laneLowerY absorbs the sum.
        state.laneCp = ~state.laneCp & state.laneBn;
        
        state.laneCp = state.laneBY ^ state.laneCp;
        
        state.laneCp = ~state.laneCp & state.laneBz;
        
        state.laneCp = state.laneCs ^ state.laneCp;
        
        state.laneBp = state.laneCp ^ state.laneBp;
        
        state.laneLowerY = state.laneBp ^ state.laneLowerY;
        
        // With the new laneLowerY, terms built from laneAy, laneG and laneCd are masked by
        // laneLowerY and then mostly by laneAI; laneBB = (~laneLowerY & laneCq) ^ laneCq reduces
        // to laneCq & laneLowerY.
        state.laneCr = ~state.laneLowerY & state.laneCr;
        
        state.laneCr = state.laneAu ^ state.laneCr;
        
        state.laneBp = state.laneBB & state.laneLowerY;
        
        state.laneBp = state.laneAF ^ state.laneBp;
        
        state.laneBp = ~state.laneBp & state.laneAI;
        
        state.laneAe = state.laneLowerY | state.laneAe;
        
        state.laneAD = ~state.laneAD & state.laneLowerY;
        
        state.laneAD = state.laneAQ ^ state.laneAD;
        
        state.laneBB = state.laneBB & state.laneLowerY;
        
        state.laneBB = state.laneCD ^ state.laneBB;
        
        state.laneBp = state.laneBB ^ state.laneBp;
        
        state.laneBB = ~state.laneLowerY & state.laneCq;
        
        state.laneBB = state.laneCq ^ state.laneBB;
        
        state.laneBB = ~state.laneBB & state.laneAI;
        
        state.laneBB = state.laneAD ^ state.laneBB;
        
        state.laneCc = ~state.laneCc & state.laneLowerY;
        
        state.laneCc = state.laneAu ^ state.laneCc;
        
        state.laneAF = ~state.laneAF & state.laneLowerY;
        
        state.laneAF = state.laneBx ^ state.laneAF;
        
        state.laneAF = ~state.laneAF & state.laneAI;
        
        state.laneAF = state.laneAe ^ state.laneAF;
        
        state.laneCq = ~state.laneCq & state.laneLowerY;
        
        state.laneCq = state.laneAy ^ state.laneCq;
        
        state.laneCq = ~state.laneCq & state.laneAI;
        
        state.laneCq = state.laneCr ^ state.laneCq;
        
        state.laneAT = state.laneAT ^ state.laneLowerY;
        
        state.laneCr = ~state.laneLowerG & state.laneLowerY;
        
        state.laneCr = state.laneAy ^ state.laneCr;
        
        state.laneCr = state.laneCr & state.laneAI;
        
        state.laneCr = state.laneAT ^ state.laneCr;
        
        state.laneLowerG = state.laneLowerY | state.laneLowerG;
        
        state.laneLowerG = state.laneAu ^ state.laneLowerG;
        
        state.laneLowerG = ~state.laneLowerG & state.laneAI;
        
        state.laneAu = state.laneG | state.laneLowerY;
        
        state.laneAg = state.laneAg & state.laneLowerY;
        
        state.laneAg = state.laneCB ^ state.laneAg;
        
        state.laneAg = ~state.laneAg & state.laneAI;
        
        state.laneAg = state.laneCc ^ state.laneAg;
        
        state.laneCc = ~state.laneG & state.laneLowerY;
        
        state.laneAi = state.laneAi & state.laneLowerY;
        
        state.laneAi = state.laneG ^ state.laneAi;
        
        state.laneLowerG = state.laneAi ^ state.laneLowerG;
        
        state.laneAi = ~state.laneG & state.laneLowerY;
        
        // laneCt, laneAm and laneCm combine into laneAP, which ends XORed with laneS; laneCm here
        // still holds the ~laneCm & laneBz value set above.
        state.laneCt = state.laneBn & state.laneCt;
        
        state.laneCt = state.laneBG ^ state.laneCt;
        
        state.laneAP = state.laneCt ^ state.laneAP;
        
        state.laneAP = ~state.laneCf & state.laneAP;
        
        state.laneAm = ~state.laneAm & state.laneBn;
        
        state.laneAm = state.laneCl ^ state.laneAm;
        
        state.laneCm = state.laneAm ^ state.laneCm;
        
        state.laneAP = state.laneCm ^ state.laneAP;
        
        state.laneAP = state.laneAP ^ state.laneS;
        
        // laneBs is completed as (~laneBs & laneS) ^ laneAY, with laneAY still laneS ^ laneBC, and
        // passes through laneBk, laneAt and laneAR into laneBl.
        state.laneBs = ~state.laneBs & state.laneS;
        
        state.laneBs = state.laneAY ^ state.laneBs;
        
        state.laneBk = state.laneBs ^ state.laneBk;
        
        state.laneAt = state.laneBk ^ state.laneAt;
        
        state.laneAR = state.laneAt ^ state.laneAR;
        
        state.laneBl = state.laneAR ^ state.laneBl;
        
        // The new laneBl is split against laneLowerJ, laneBE, laneAl and laneAL, and several terms
        // also read lanes left from the laneLowerJ stage: laneBM (laneLowerJ & ~laneBE), laneBS
        // (~laneLowerJ & laneBE), laneBO and laneAW.
        state.laneAR = ~state.laneBl & state.laneLowerJ;
        
        state.laneAt = state.laneBE & state.laneAR;
        
        state.laneBk = state.laneBl & state.laneLowerJ;
        
        state.laneAY = state.laneBE & state.laneBk;
        
        state.laneAY = state.laneAR ^ state.laneAY;
        
        state.laneAY = state.laneAl | state.laneAY;
        
        state.laneAR = state.laneLowerJ | state.laneBl;
        
        state.laneAR = ~state.laneAR & state.laneBE;
        
        state.laneAR = state.laneAR & state.laneAl;
        
        state.laneAR = state.laneAW ^ state.laneAR;
        
        state.laneAW = ~state.laneLowerJ & state.laneBl;
        
        // (laneBE & laneAW) ^ laneAW reduces to laneAW & ~laneBE, which is then masked by laneAl;
        // laneS keeps this until the laneBS chain below reads it.
        state.laneS = state.laneBE & state.laneAW;
        
        state.laneS = state.laneAW ^ state.laneS;
        
        state.laneS = state.laneS & state.laneAl;
        
        state.laneAt = state.laneAW ^ state.laneAt;
        
        state.laneCm = state.laneAl | state.laneAt;
        
        state.laneAt = state.laneAt & state.laneAl;
        
        state.laneAW = state.laneLowerJ | state.laneAW;
        
        state.laneAm = state.laneBE & state.laneAW;
        
        state.laneAm = state.laneBk ^ state.laneAm;
        
        state.laneAt = state.laneAm ^ state.laneAt;
        
        state.laneAW = state.laneAW ^ state.laneBE;
        
        state.laneAW = state.laneAl & state.laneAW;
        
        state.laneAW = state.laneBM ^ state.laneAW;
        
        state.laneAW = ~state.laneAW & state.laneAL;
        
        state.laneBM = ~state.laneAl & state.laneBl;
        
        state.laneBM = state.laneBS ^ state.laneBM;
        
        state.laneBM = ~state.laneBM & state.laneAL;
        
        state.laneBM = state.laneAt ^ state.laneBM;
        
        state.laneBM = ~state.laneBi & state.laneBM;
        
        state.laneAt = state.laneBl ^ state.laneLowerJ;
        
        state.laneBO = state.laneAt ^ state.laneBO;
        
        state.laneBO = state.laneAL & state.laneBO;
        
        state.laneBO = state.laneAR ^ state.laneBO;
        
        state.laneAR = ~state.laneAt & state.laneBE;
        
        state.laneAR = state.laneLowerJ ^ state.laneAR;
        
        state.laneBS = state.laneAl | state.laneAR;
        
        state.laneAR = state.laneAl | state.laneAR;
        
        state.laneAm = ~state.laneAt & state.laneBE;
        
        state.laneAm = state.laneBl ^ state.laneAm;
        
        state.laneAR = state.laneAm ^ state.laneAR;
        
        state.laneAR = ~state.laneAR & state.laneAL;
        
        state.laneAR = state.laneCm ^ state.laneAR;
        
        state.laneAR = ~state.laneBi & state.laneAR;
        
        state.laneCm = ~state.laneAt & state.laneBE;
        
        state.laneCm = state.laneAl | state.laneCm;
        
        state.laneBk = ~state.laneBl & state.laneBE;
        
        state.laneBk = state.laneAt ^ state.laneBk;
        
        state.laneBk = state.laneBk ^ state.laneAl;
        
        // laneBI, still ~laneLowerJ & laneBE, absorbs laneBl, and the chain through laneAY,
        // laneLowerT and laneAR flips bits of laneE; laneLowerR is then limited to bits clear in
        // the new laneE.
        state.laneBI = state.laneBl ^ state.laneBI;
        
        state.laneAY = state.laneBI ^ state.laneAY;
        
        state.laneLowerT = state.laneAY ^ state.laneLowerT;
        
        state.laneAR = state.laneLowerT ^ state.laneAR;
        
        state.laneE = state.laneAR ^ state.laneE;
        
        state.laneLowerR = ~state.laneE & state.laneLowerR;
        
        // laneAR is reused as (laneAL & laneBI) ^ laneBk and folded with laneBM into laneO.
        state.laneAR = state.laneAL & state.laneBI;
        
        state.laneAR = state.laneBk ^ state.laneAR;
        
        state.laneBM = state.laneAR ^ state.laneBM;
        
        state.laneO = state.laneBM ^ state.laneO;
        
        // The new laneO is split against laneLowerY and laneG. Two pairs start equal: laneLowerT
        // and laneAY are ~laneG & laneBk, and laneCt and laneBG are ~laneG & laneCl; laneAQ =
        // (~laneG & laneO) ^ laneO reduces to laneO & laneG.
        state.laneBM = state.laneO ^ state.laneLowerY;
        
        state.laneAR = state.laneG | state.laneO;
        
        state.laneAR = state.laneBM ^ state.laneAR;
        
        state.laneBk = ~state.laneLowerY & state.laneO;
        
        state.laneLowerT = ~state.laneG & state.laneBk;
        
        state.laneAY = ~state.laneG & state.laneBk;
        
        state.laneCl = state.laneLowerY | state.laneBk;
        
        state.laneCt = ~state.laneG & state.laneCl;
        
        state.laneBG = ~state.laneG & state.laneCl;
        
        state.laneBG = state.laneLowerY ^ state.laneBG;
        
        state.laneAi = state.laneBk ^ state.laneAi;
        
        state.laneCB = ~state.laneG & state.laneBk;
        
        state.laneCB = state.laneLowerY ^ state.laneCB;
        
        state.laneAT = state.laneO | state.laneLowerY;
        
        state.laneAu = state.laneAT ^ state.laneAu;
        
        state.laneAT = ~state.laneG & state.laneO;
        
        state.laneAe = ~state.laneO & state.laneLowerY;
        
        state.laneAY = state.laneAe ^ state.laneAY;
        
        state.laneBx = ~state.laneAe & state.laneLowerY;
        
        state.laneCt = state.laneBx ^ state.laneCt;
        
        state.laneAD = state.laneG | state.laneBx;
        
        state.laneAD = state.laneAe ^ state.laneAD;
        
        state.laneCD = ~state.laneG & state.laneAe;
        
        state.laneCD = state.laneCl ^ state.laneCD;
        
        state.laneCl = state.laneAe ^ state.laneG;
        
        state.laneAQ = ~state.laneG & state.laneO;
        
        state.laneAQ = state.laneO ^ state.laneAQ;
        
        state.laneCp = state.laneO & state.laneLowerY;
        
        state.laneCp = ~state.laneG & state.laneCp;
        
        state.laneCp = state.laneBx ^ state.laneCp;
        
        // laneBS and laneCm combine with laneBI and laneAL, and laneBi is ORed in, so its 1 bits
        // stay 1 until laneBO is XORed; the result flips bits of laneLowerM.
        state.laneBS = state.laneBI ^ state.laneBS;
        
        state.laneBS = state.laneAL & state.laneBS;
        
        state.laneCm = state.laneBI ^ state.laneCm;
        
        state.laneBS = state.laneCm ^ state.laneBS;
        
        state.laneBS = state.laneBS | state.laneBi;
        
        state.laneBS = state.laneBO ^ state.laneBS;
        
        state.laneLowerM = state.laneBS ^ state.laneLowerM;
        
        // laneBS is rebuilt from laneBE & laneBl and laneAt, mixed with laneAl, laneAm, laneAL,
        // laneS and laneBi, and flips bits of laneA.
        state.laneBS = state.laneBE & state.laneBl;
        
        state.laneBS = state.laneAt ^ state.laneBS;
        
        state.laneAt = state.laneAl & state.laneBS;
        
        state.laneAt = state.laneBI ^ state.laneAt;
        
        state.laneAW = state.laneAt ^ state.laneAW;
        
        state.laneBS = ~state.laneBS & state.laneAl;
        
        state.laneBS = state.laneAm ^ state.laneBS;
        
        state.laneBS = state.laneAL & state.laneBS;
        
        state.laneBS = state.laneS ^ state.laneBS;
        
        state.laneBS = state.laneBi | state.laneBS;
        
        state.laneBS = state.laneAW ^ state.laneBS;
        
        state.laneA = state.laneBS ^ state.laneA;
        
        // The new laneA is split against laneLowerE, laneCy, laneBJ, laneCE, laneCz, laneY and
        // laneQ. (laneA & laneLowerE) ^ laneLowerE is laneLowerE & ~laneA, and laneS and laneAW
        // are both ~laneAW & laneQ from the same laneAW, so they are equal here.
        state.laneBS = state.laneA & state.laneLowerE;
        
        state.laneBS = state.laneLowerE ^ state.laneBS;
        
        state.laneBS = ~state.laneBS & state.laneQ;
        
        state.laneAW = state.laneA & state.laneCy;
        
        state.laneAW = state.laneLowerE ^ state.laneAW;
        
        state.laneS = ~state.laneAW & state.laneQ;
        
        state.laneAW = ~state.laneAW & state.laneQ;
        
        state.laneAm = state.laneLowerE ^ state.laneA;
        
        state.laneAm = ~state.laneAm & state.laneQ;
        
        // (laneA & laneBJ) ^ laneBJ reduces to laneBJ & ~laneA: with laneBJ=1, laneA=1 it is
        // 1^1=0; with laneBJ=1, laneA=0 it is 0^1=1.
        state.laneAt = state.laneA & state.laneBJ;
        
        state.laneAt = state.laneBJ ^ state.laneAt;
        
        state.laneBI = ~state.laneA & state.laneQ;
        
        state.laneBO = state.laneA & state.laneLowerE;
        
        state.laneBO = state.laneCE ^ state.laneBO;
        
        state.laneBO = ~state.laneBO & state.laneQ;
        
        state.laneCm = ~state.laneCy & state.laneA;
        
        state.laneCm = state.laneCz ^ state.laneCm;
        
        state.laneBI = state.laneCm ^ state.laneBI;
        
        state.laneBS = state.laneCm ^ state.laneBS;
        
        state.laneBS = ~state.laneBu & state.laneBS;
        
        state.laneCm = ~state.laneLowerE & state.laneA;
        
        state.laneCm = state.laneCz ^ state.laneCm;
        
        state.laneCm = state.laneQ & state.laneCm;
        
        state.laneBx = state.laneA & state.laneCz;
        
        state.laneBx = state.laneCz ^ state.laneBx;
        
        state.laneCs = ~state.laneCz & state.laneA;
        
        state.laneCs = state.laneY ^ state.laneCs;
        
        state.laneAm = state.laneCs ^ state.laneAm;
        
        state.laneAm = ~state.laneBu & state.laneAm;
        
        // laneAq, still laneLowerE | laneY from the laneY stage, is masked by laneA and ~laneQ,
        // ORed with laneBu and XORed with laneBI while laneBI still holds the laneCm-based value;
        // laneBI is reset only afterwards.
        state.laneAq = ~state.laneAq & state.laneA;
        
        state.laneAq = ~state.laneQ & state.laneAq;
        
        state.laneAq = state.laneBu | state.laneAq;
        
        state.laneAq = state.laneBI ^ state.laneAq;
        
        state.laneBI = state.laneA & state.laneY;
        
        state.laneBI = state.laneCE ^ state.laneBI;
        
        state.laneBI = ~state.laneBI & state.laneQ;
        
        state.laneCs = state.laneA & state.laneLowerE;
        
        state.laneCs = ~state.laneCs & state.laneQ;
        
        state.laneCs = state.laneAt ^ state.laneCs;
        
        state.laneCs = ~state.laneBu & state.laneCs;
        
        // laneCv = (~laneCz & laneA) ^ laneLowerE flips bits of laneLowerB, still ~laneCy & laneQ,
        // and the last step adds that laneLowerB into laneAw, completing laneAw after its
        // laneBu-based start.
        state.laneCv = ~state.laneCz & state.laneA;
        
        state.laneCv = state.laneLowerE ^ state.laneCv;
        
        state.laneLowerB = state.laneCv ^ state.laneLowerB;
        
        state.laneAw = state.laneLowerB ^ state.laneAw;
    }
}
