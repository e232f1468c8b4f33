/*
 * Groups a large set of long words into one mutable object with no methods, so code in package com
 * can share them by passing a single reference and reading or writing the fields directly. The
 * class is final and declares no constructor, so instances come only from the implicit no-argument
 * constructor. Nothing in it validates, copies or resets the values, and any code holding the same
 * instance sees the latest write to each field.
 */
package com;

/**
 * The shared state words of the bitsliced cipher steps (BitslicedRound, BitslicedTransform,
 * RoundFunction), one long per lane; each step rewrites them in place.
 */
final class CipherState {
    /**
     * Every field is package-private, non-final and has no initializer, so a new instance starts
     * with all of them at 0, and code outside package com cannot reach them. The class gives the
     * names no order or grouping: the single-letter, lane and slice prefixes mean nothing the
     * class enforces, so which field holds what is decided only where the fields are used. Nothing
     * clears them, so reusing an instance for a second run starts from whatever the first run left
     * behind.
     */
    long
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, X, Y, Z, a, aA, aB, aC, aD,
            aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab,
            ac, ad, ae, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b,
            bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX,
            bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv,
            bw, bx, by, bz, c, ca, cb, cc, cd, ce, cf, cg, ch, ci, d, e, f, g, i, j, k, l, laneA, laneAA,
            laneAB, laneAC, laneAD, laneAE, laneAF, laneAH, laneAI, laneAJ, laneAK, laneAL, laneAM, laneAN,
            laneAO, laneAP, laneAQ, laneAR, laneAS, laneAT, laneAU, laneAV, laneAW, laneAX, laneAY, laneAZ,
            laneAa, laneAb, laneAc, laneAd, laneAe, laneAf, laneAg, laneAh, laneAi, laneAj, laneAk, laneAl,
            laneAm, laneAn, laneAo, laneAp, laneAq, laneAr, laneAs, laneAt, laneAu, laneAv, laneAw, laneAx,
            laneAy, laneAz, laneB, laneBA, laneBB, laneBC, laneBD, laneBE, laneBG, laneBH, laneBI, laneBJ,
            laneBK, laneBL, laneBM, laneBN, laneBO, laneBP, laneBQ, laneBR, laneBS, laneBT, laneBU, laneBV,
            laneBW, laneBX, laneBY, laneBZ, laneBa, laneBb, laneBc, laneBd, laneBe, laneBf, laneBg, laneBh,
            laneBi, laneBj, laneBk, laneBl, laneBm, laneBn, laneBo, laneBp, laneBq, laneBr, laneBs, laneBu,
            laneBv, laneBw, laneBx, laneBy, laneBz, laneCA, laneCB, laneCC, laneCD, laneCE, laneCF, laneCG,
            laneCa, laneCb, laneCc, laneCd, laneCe, laneCf, laneCg, laneCh, laneCi, laneCj, laneCk, laneCl,
            laneCm, laneCn, laneCo, laneCp, laneCq, laneCr, laneCs, laneCt, laneCu, laneCv, laneCw, laneCx,
            laneCy, laneCz, laneD, laneE, laneF, laneG, laneH, laneI, laneJ, laneK, laneL, laneLowerA,
            laneLowerB, laneLowerC, laneLowerD, laneLowerE, laneLowerG, laneLowerH, laneLowerI, laneLowerJ,
            laneLowerK, laneLowerL, laneLowerM, laneLowerN, laneLowerO, laneLowerP, laneLowerQ, laneLowerR,
            laneLowerS, laneLowerT, laneLowerV, laneLowerW, laneLowerX, laneLowerY, laneLowerZ, laneM,
            laneN, laneO, laneP, laneQ, laneR, laneS, laneT, laneU, laneV, laneW, laneY, laneZ, m, n, o, q,
            r, s, slice0, slice1, slice10, slice100, slice101, slice102, slice103, slice104, slice105,
            slice106, slice107, slice108, slice109, slice11, slice110, slice111, slice112, slice113,
            slice114, slice115, slice116, slice117, slice118, slice119, slice12, slice120, slice121,
            slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice13,
            slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138,
            slice139, slice14, slice140, slice141, slice142, slice143, slice144, slice145, slice146,
            slice147, slice148, slice149, slice15, slice150, slice151, slice152, slice153, slice16,
            slice17, slice18, slice19, slice2, slice20, slice21, slice22, slice23, slice24, slice25,
            slice26, slice27, slice28, slice29, slice3, slice30, slice31, slice32, slice33, slice34,
            slice35, slice36, slice37, slice38, slice39, slice4, slice40, slice41, slice42, slice43,
            slice44, slice45, slice46, slice47, slice48, slice49, slice5, slice50, slice51, slice52,
            slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice6, slice60, slice61,
            slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice7, slice70,
            slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice8,
            slice80, slice81, slice82, slice83, slice84, slice85, slice86, slice87, slice88, slice89,
            slice9, slice90, slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98,
            slice99, u, v, w, x, y, z;
}
