/*
 * Evaluates one fixed network of AND, AND-NOT, OR and XOR operations over the numbered word fields
 * of the CipherState supplied at construction. Control enters only through process, which runs
 * every statement in order on each call, with no branches or loops. Many fields act first as
 * inputs, then as scratch temporaries, and some are updated by XOR-folding a newly computed term
 * into their old value. Later statements depend on the exact position of earlier writes, so
 * reordering any two statements that touch the same field changes the results.
 */
package com;

/**
 * Holds no values of its own besides the state reference; every intermediate of the circuit is
 * written back into fields of that CipherState. Nothing here synchronizes, so two process calls
 * that share one CipherState, through this instance or another, interleave reads and writes of the
 * same fields and must be run one at a time.
 */
final class BitslicedTransform implements BlockTransform {

	/**
	 * Final, so every call to process works on the one CipherState bound by the constructor; each
	 * statement reaches the fields through this reference instead of copying them into locals, so
	 * each write lands in the shared object at once.
	 */
	private final CipherState state;

	/**
	 * The reference is kept as given, so writes made by process are seen by every other holder
	 * of the same CipherState, and their writes are seen here. A null argument is accepted here
	 * and fails only later, with a NullPointerException, when process first reads a field.
	 */
	BitslicedTransform(final CipherState cipherState) {
		this.state = cipherState;
	}

	/**
	 * Runs as one straight-line block with no branches, loops or early exits, so every statement
	 * executes on each call in the written order. Each operator acts on every bit position
	 * independently, so bit k of any field after the call depends only on bit k of the fields on
	 * entry, and each word carries many independent lanes side by side.
	 */
	@Override
	public final void process(final byte[] input, final byte[] output) {
		// Evaluates a bitsliced boolean circuit on the shared state words; the byte buffers are not used here.
		this.state.slice63 = this.state.slice63 & ~this.state.slice32;
		// The chain continuing here builds slice63 in place. The step above cleared from slice63
		// every bit set in slice32 (low bits 1100 and 1010 give 0100), and this step XORs slice130
		// into that. slice32 is read with its entry value, because within a call it is written
		// only by the later fold that XORs in slice69; moving that fold above this chain would
		// change every term derived from slice63.
		this.state.slice63 = this.state.slice130 ^ this.state.slice63;
		this.state.slice63 = this.state.slice98 | this.state.slice63;
		this.state.slice63 = this.state.slice65 ^ this.state.slice63;
		// Folds the finished slice63 term into slice60, and the next step folds the new slice60
		// into slice41, so slice41 picks up slice63 through two XORs; the next step must read
		// slice60 only after this update.
		this.state.slice60 = this.state.slice63 ^ this.state.slice60;
		this.state.slice41 = this.state.slice60 ^ this.state.slice41;
		// Starts a separate chain on slice106 that ends by folding into slice89 and then slice40.
		// slice2 and slice10 are read with their entry values, since the call writes each of them
		// only once, much further down.
		this.state.slice106 = this.state.slice2 | this.state.slice106;
		this.state.slice106 = this.state.slice87 ^ this.state.slice106;
		this.state.slice106 = this.state.slice106 | this.state.slice32;
		this.state.slice106 = this.state.slice142 ^ this.state.slice106;
		this.state.slice89 = this.state.slice106 ^ this.state.slice89;
		this.state.slice89 = this.state.slice10 & this.state.slice89;
		this.state.slice89 = this.state.slice132 ^ this.state.slice89;
		this.state.slice40 = this.state.slice89 ^ this.state.slice40;
		// slice74 and slice28 are combined by XOR before slice74 is reused as a temporary: the
		// next step folds the sum into slice28, and the step after that overwrites slice74 with
		// slice28 & slice0, so the XOR survives only inside slice28. slice108 is read here before
		// its overwrite just below, so this pair must stay ahead of it.
		this.state.slice74 = this.state.slice108 ^ this.state.slice74;
		this.state.slice28 = this.state.slice74 ^ this.state.slice28;
		// From here slice28, slice0, slice58 and slice50 act as selectors for a run of partial
		// products. slice0, slice58 and slice50 still hold their entry values at this point; each
		// is rewritten only by a fold much further down (slice58 after slice79, slice50 after
		// slice130, slice0 after slice129).
		this.state.slice74 = this.state.slice28 & this.state.slice0;
		this.state.slice108 = this.state.slice58 & ~this.state.slice74;
		// slice89 and slice132 receive the same product slice58 & slice74. slice132 then becomes
		// slice50 with those lanes cleared, while slice89 waits to be XORed with slice18 further
		// on, so the two copies are separate intermediates.
		this.state.slice89 = this.state.slice58 & this.state.slice74;
		this.state.slice132 = this.state.slice58 & this.state.slice74;
		this.state.slice132 = this.state.slice50 & ~this.state.slice132;
		this.state.slice106 = this.state.slice50 & this.state.slice74;
		// slice142 becomes slice0 with the slice74 bits cleared. The next steps compute slice58 &
		// ~slice142 into slice87, slice60, slice63 and slice142 itself; the write into slice142
		// has to come last, because it replaces the operand the other three read.
		this.state.slice142 = this.state.slice0 & ~this.state.slice74;
		this.state.slice87 = this.state.slice58 & ~this.state.slice142;
		this.state.slice60 = this.state.slice58 & ~this.state.slice142;
		this.state.slice60 = this.state.slice28 ^ this.state.slice60;
		this.state.slice63 = this.state.slice58 & ~this.state.slice142;
		this.state.slice63 = this.state.slice74 ^ this.state.slice63;
		this.state.slice63 = this.state.slice63 | this.state.slice50;
		this.state.slice142 = this.state.slice58 & ~this.state.slice142;
		// Builds the slice65 and slice130 terms from slice149, slice101, slice152 and slice55, all
		// read with their entry values; slice149 is overwritten only later by slice28 ^ slice58,
		// so these reads must stay above that statement.
		this.state.slice65 = this.state.slice28 | this.state.slice149;
		this.state.slice65 = this.state.slice152 ^ this.state.slice65;
		this.state.slice65 = this.state.slice65 ^ this.state.slice36;
		// With low bits slice101 = 1100 and slice28 = 1010, slice101 & ~slice28 gives 0100; the
		// AND with slice36 then keeps only lanes where slice36 is set, the result is XORed with
		// slice152, the slice6 lanes are cleared, and slice65 is XORed in.
		this.state.slice130 = this.state.slice101 & ~this.state.slice28;
		this.state.slice130 = this.state.slice130 & this.state.slice36;
		this.state.slice130 = this.state.slice152 ^ this.state.slice130;
		this.state.slice130 = this.state.slice130 & ~this.state.slice6;
		this.state.slice130 = this.state.slice65 ^ this.state.slice130;
		this.state.slice65 = this.state.slice149 & ~this.state.slice28;
		this.state.slice65 = this.state.slice55 ^ this.state.slice65;
		this.state.slice65 = this.state.slice65 & this.state.slice36;
		// slice90 here holds slice28 | slice0. The following two steps compute slice90 ^ (slice58
		// & ~slice90), which equals slice90 | slice58: where slice90 is set the XOR keeps it,
		// elsewhere it copies slice58, so 1100 and 1010 give 1110. Those lanes are then cleared
		// from slice50.
		this.state.slice90 = this.state.slice28 | this.state.slice0;
		this.state.slice81 = this.state.slice58 & ~this.state.slice90;
		this.state.slice81 = this.state.slice90 ^ this.state.slice81;
		this.state.slice81 = this.state.slice50 & ~this.state.slice81;
		this.state.slice103 = this.state.slice58 & this.state.slice90;
		this.state.slice103 = this.state.slice28 ^ this.state.slice103;
		this.state.slice106 = this.state.slice103 ^ this.state.slice106;
		this.state.slice106 = this.state.slice36 | this.state.slice106;
		this.state.slice103 = this.state.slice50 & this.state.slice103;
		this.state.slice151 = this.state.slice90 | this.state.slice50;
		// slice108 is turned from slice58 & ~slice74 into that value XORed with slice90, and
		// slice90 is immediately reused to hold the result XOR slice50; slice90's earlier value,
		// slice28 | slice0, is not read again after this step.
		this.state.slice108 = this.state.slice90 ^ this.state.slice108;
		this.state.slice90 = this.state.slice108 ^ this.state.slice50;
		// slice18 takes slice28 & ~slice0, the mirror of slice138 computed below as slice0 &
		// ~slice28; together with slice74, still slice28 & slice0 here, these split the lanes by
		// which of slice28 and slice0 are set.
		this.state.slice18 = this.state.slice28 & ~this.state.slice0;
		this.state.slice142 = this.state.slice18 ^ this.state.slice142;
		this.state.slice142 = this.state.slice142 & ~this.state.slice50;
		this.state.slice142 = this.state.slice143 ^ this.state.slice142;
		this.state.slice121 = this.state.slice18 ^ this.state.slice58;
		this.state.slice103 = this.state.slice121 ^ this.state.slice103;
		this.state.slice121 = this.state.slice18 & ~this.state.slice50;
		this.state.slice121 = this.state.slice108 ^ this.state.slice121;
		this.state.slice121 = this.state.slice36 | this.state.slice121;
		this.state.slice89 = this.state.slice18 ^ this.state.slice89;
		this.state.slice108 = this.state.slice58 & this.state.slice18;
		this.state.slice108 = this.state.slice74 ^ this.state.slice108;
		this.state.slice108 = this.state.slice50 & ~this.state.slice108;
		this.state.slice108 = this.state.slice89 ^ this.state.slice108;
		// slice108 gathers a chain of terms, has the slice36 lanes cleared and is finally XORed
		// with slice90; it is read later when forming slice62, so it must be complete before that.
		this.state.slice108 = this.state.slice108 & ~this.state.slice36;
		this.state.slice108 = this.state.slice90 ^ this.state.slice108;
		this.state.slice18 = this.state.slice58 & this.state.slice18;
		// slice90 is reassigned to slice28 ^ slice0, and slice18 is rebuilt from it after the
		// previous slice18 value was consumed by the slice89 and slice108 updates above.
		this.state.slice90 = this.state.slice28 ^ this.state.slice0;
		this.state.slice18 = this.state.slice90 ^ this.state.slice18;
		this.state.slice63 = this.state.slice18 ^ this.state.slice63;
		this.state.slice63 = this.state.slice63 & ~this.state.slice36;
		this.state.slice89 = this.state.slice58 & this.state.slice90;
		this.state.slice89 = this.state.slice74 ^ this.state.slice89;
		this.state.slice92 = this.state.slice58 & ~this.state.slice90;
		this.state.slice92 = this.state.slice74 ^ this.state.slice92;
		// slice74 is now free to reuse, since its product slice28 & slice0 was read for the last
		// time in the preceding two steps. The chain here alternates AND-NOT and XOR with slice28
		// around an AND with slice36 and an AND-NOT with slice6, and its last step leaves slice14
		// with the chain's bits cleared.
		this.state.slice74 = this.state.slice56 & ~this.state.slice28;
		this.state.slice74 = this.state.slice56 ^ this.state.slice74;
		this.state.slice74 = this.state.slice74 & this.state.slice36;
		this.state.slice74 = this.state.slice28 ^ this.state.slice74;
		this.state.slice74 = this.state.slice74 & ~this.state.slice6;
		this.state.slice74 = this.state.slice28 ^ this.state.slice74;
		this.state.slice74 = this.state.slice14 & ~this.state.slice74;
		// slice138 (slice0 & ~slice28) is the lane selector for the next several terms and stays
		// unchanged until the slice89-driven block recomputes it, so every read of slice138 up to
		// then sees this value.
		this.state.slice138 = this.state.slice0 & ~this.state.slice28;
		this.state.slice135 = this.state.slice58 & this.state.slice138;
		this.state.slice62 = this.state.slice50 & ~this.state.slice135;
		this.state.slice62 = this.state.slice60 ^ this.state.slice62;
		this.state.slice62 = this.state.slice36 | this.state.slice62;
		this.state.slice62 = this.state.slice103 ^ this.state.slice62;
		// slice135 first serves as slice58 & slice138 so that slice62 can take slice50 with those
		// lanes cleared; only afterwards is it narrowed by slice50 and XORed with slice92, so the
		// slice62 use has to come first because it needs the unnarrowed product.
		this.state.slice135 = this.state.slice50 & this.state.slice135;
		this.state.slice135 = this.state.slice92 ^ this.state.slice135;
		this.state.slice92 = this.state.slice58 & this.state.slice138;
		this.state.slice92 = this.state.slice90 ^ this.state.slice92;
		this.state.slice132 = this.state.slice92 ^ this.state.slice132;
		this.state.slice132 = this.state.slice36 | this.state.slice132;
		this.state.slice92 = this.state.slice58 & this.state.slice138;
		this.state.slice92 = this.state.slice138 ^ this.state.slice92;
		this.state.slice92 = this.state.slice50 & this.state.slice92;
		this.state.slice92 = this.state.slice18 ^ this.state.slice92;
		this.state.slice121 = this.state.slice92 ^ this.state.slice121;
		// slice121 is masked by slice42, combined with slice62, then folded into slice112. After
		// this fold slice112 is not reassigned again in the call, so every later use as a mask,
		// from the next step through the slice101 update that closes the slice47 block, sees the
		// same word.
		this.state.slice121 = this.state.slice42 & this.state.slice121;
		this.state.slice121 = this.state.slice62 ^ this.state.slice121;
		this.state.slice112 = this.state.slice121 ^ this.state.slice112;
		// Three terms use the new slice112: slice150 ORs it in, slice72 clears its bits (low bits
		// slice72 = 1111 with slice112 = 0101 leave 1010), and slice121 is reused to hold slice112
		// | slice146.
		this.state.slice150 = this.state.slice112 | this.state.slice150;
		this.state.slice72 = this.state.slice72 & ~this.state.slice112;
		this.state.slice121 = this.state.slice112 | this.state.slice146;
		this.state.slice62 = this.state.slice50 & this.state.slice138;
		this.state.slice62 = this.state.slice143 ^ this.state.slice62;
		this.state.slice62 = this.state.slice62 & ~this.state.slice36;
		this.state.slice62 = this.state.slice135 ^ this.state.slice62;
		// slice42 with the lanes of the slice62 chain cleared is XORed with slice108 and then
		// folded into slice9, which drives the slice125, slice107 and slice83 block that follows.
		this.state.slice62 = this.state.slice42 & ~this.state.slice62;
		this.state.slice62 = this.state.slice108 ^ this.state.slice62;
		this.state.slice9 = this.state.slice62 ^ this.state.slice9;
		// From the new slice9 this block splits lanes by slice125 and slice107 (slice9 & slice125,
		// slice9 & ~slice125, slice125 ^ slice9) and masks with slice83. slice128 is XORed with
		// slice9 & slice125 before slice62 is reused, so that order must hold.
		this.state.slice62 = this.state.slice9 & this.state.slice125;
		this.state.slice108 = this.state.slice62 & ~this.state.slice107;
		this.state.slice135 = this.state.slice62 & ~this.state.slice107;
		this.state.slice128 = this.state.slice62 ^ this.state.slice128;
		this.state.slice62 = this.state.slice9 & ~this.state.slice125;
		// slice62 ^ (slice62 & ~slice107) reduces to slice62 & slice107, because the lanes where
		// slice107 is clear cancel. With slice62 = 1100 and slice107 = 1010 the AND-NOT gives 0100
		// and the XOR gives 1000, which equals 1100 & 1010.
		this.state.slice143 = this.state.slice62 & ~this.state.slice107;
		this.state.slice143 = this.state.slice62 ^ this.state.slice143;
		this.state.slice92 = this.state.slice62 ^ this.state.slice107;
		this.state.slice18 = this.state.slice83 & ~this.state.slice92;
		this.state.slice90 = this.state.slice83 & this.state.slice92;
		this.state.slice90 = this.state.slice128 ^ this.state.slice90;
		this.state.slice62 = this.state.slice62 & this.state.slice83;
		this.state.slice62 = this.state.slice143 ^ this.state.slice62;
		this.state.slice143 = this.state.slice125 ^ this.state.slice9;
		this.state.slice128 = this.state.slice143 & ~this.state.slice83;
		this.state.slice141 = this.state.slice143 ^ this.state.slice141;
		this.state.slice103 = this.state.slice83 & this.state.slice141;
		this.state.slice60 = this.state.slice83 & ~this.state.slice141;
		this.state.slice60 = this.state.slice9 ^ this.state.slice60;
		// slice70 holds slice125 | slice9, so the next step's slice70 & ~slice9 equals slice125 &
		// ~slice9; with 1100 and 1010 the OR is 1110 and clearing 1010 leaves 0100.
		this.state.slice70 = this.state.slice125 | this.state.slice9;
		this.state.slice115 = this.state.slice70 & ~this.state.slice9;
		this.state.slice134 = this.state.slice83 | this.state.slice115;
		this.state.slice134 = this.state.slice92 ^ this.state.slice134;
		// slice153 is XOR-folded with that slice125 & ~slice9 term and narrowed by slice83 into
		// slice115 first, because two steps later slice153 itself is narrowed the same way in
		// place.
		this.state.slice153 = this.state.slice115 ^ this.state.slice153;
		this.state.slice115 = this.state.slice153 & this.state.slice83;
		this.state.slice115 = this.state.slice9 ^ this.state.slice115;
		this.state.slice153 = this.state.slice153 & this.state.slice83;
		this.state.slice108 = this.state.slice70 ^ this.state.slice108;
		this.state.slice153 = this.state.slice108 ^ this.state.slice153;
		this.state.slice80 = this.state.slice70 ^ this.state.slice80;
		this.state.slice80 = this.state.slice80 & ~this.state.slice83;
		this.state.slice108 = this.state.slice9 & ~this.state.slice107;
		this.state.slice108 = this.state.slice125 ^ this.state.slice108;
		this.state.slice108 = this.state.slice108 & ~this.state.slice83;
		this.state.slice108 = this.state.slice141 ^ this.state.slice108;
		// slice141 is rebuilt as slice125 & ~slice9 after its earlier value, slice143 ^ old
		// slice141, has fed slice103, slice60 and slice108; it then yields slice135 and slice147
		// and, rebuilt once more from slice9 ^ slice107, the final slice141 of this block.
		this.state.slice141 = this.state.slice125 & ~this.state.slice9;
		this.state.slice135 = this.state.slice141 ^ this.state.slice135;
		this.state.slice18 = this.state.slice135 ^ this.state.slice18;
		this.state.slice135 = this.state.slice141 & ~this.state.slice107;
		this.state.slice135 = this.state.slice70 ^ this.state.slice135;
		this.state.slice103 = this.state.slice135 ^ this.state.slice103;
		this.state.slice128 = this.state.slice135 ^ this.state.slice128;
		this.state.slice141 = this.state.slice141 & ~this.state.slice107;
		this.state.slice141 = this.state.slice9 ^ this.state.slice141;
		this.state.slice147 = this.state.slice141 ^ this.state.slice147;
		this.state.slice141 = this.state.slice9 ^ this.state.slice107;
		this.state.slice141 = this.state.slice83 | this.state.slice141;
		this.state.slice141 = this.state.slice143 ^ this.state.slice141;
		// slice87 was set to slice58 & ~slice142 at the start of the call and is consumed only
		// now: XORed with slice138, masked by slice50, combined with slice89 and folded into
		// slice63.
		this.state.slice87 = this.state.slice138 ^ this.state.slice87;
		this.state.slice87 = this.state.slice50 & this.state.slice87;
		this.state.slice87 = this.state.slice89 ^ this.state.slice87;
		this.state.slice63 = this.state.slice87 ^ this.state.slice63;
		// slice87 is reused from here for a slice117 and slice28 term gated by slice36 and slice6;
		// slice117 is read with its entry value before a following step overwrites it with slice56
		// & ~slice28.
		this.state.slice87 = this.state.slice117 ^ this.state.slice28;
		this.state.slice87 = this.state.slice87 & ~this.state.slice36;
		this.state.slice87 = this.state.slice117 ^ this.state.slice87;
		this.state.slice87 = this.state.slice6 | this.state.slice87;
		this.state.slice117 = this.state.slice56 & ~this.state.slice28;
		this.state.slice61 = this.state.slice117 ^ this.state.slice61;
		this.state.slice61 = this.state.slice6 | this.state.slice61;
		// slice89 is rebuilt through ANDs with slice36 and slice14 and an OR with slice6, and
		// finally XORed with slice31, which still holds its entry value. The result is not
		// reassigned again in the call; it is the selector for the slice39, slice53 and slice3
		// block below and later masks slice153, slice147, slice115, slice18, slice60, slice103 and
		// slice80.
		this.state.slice89 = this.state.slice117 & this.state.slice36;
		this.state.slice89 = this.state.slice152 ^ this.state.slice89;
		this.state.slice89 = this.state.slice6 | this.state.slice89;
		this.state.slice89 = this.state.slice117 ^ this.state.slice89;
		this.state.slice89 = this.state.slice14 & this.state.slice89;
		this.state.slice89 = this.state.slice130 ^ this.state.slice89;
		this.state.slice89 = this.state.slice89 ^ this.state.slice31;
		this.state.slice153 = this.state.slice153 & ~this.state.slice89;
		this.state.slice153 = this.state.slice128 ^ this.state.slice153;
		// The slice39 split of slice89 starts here: slice89 & ~slice39, slice39 | slice89, slice89
		// & slice39 and slice39 ^ slice89 each feed a different term, and slice53 and slice3 then
		// mask them. slice128 ends this run as (slice89 & ~slice39) ^ slice53 before being folded
		// into slice13.
		this.state.slice128 = this.state.slice89 & ~this.state.slice39;
		this.state.slice130 = this.state.slice53 & this.state.slice128;
		this.state.slice128 = this.state.slice128 ^ this.state.slice53;
		this.state.slice13 = this.state.slice128 ^ this.state.slice13;
		this.state.slice147 = this.state.slice147 | this.state.slice89;
		// slice128 is reused as slice39 | slice89, so slice119 below, slice128 & ~slice89, equals
		// slice39 & ~slice89; with slice39 = 1100 and slice89 = 1010 the OR is 1110 and the result
		// 0100.
		this.state.slice128 = this.state.slice39 | this.state.slice89;
		this.state.slice117 = this.state.slice53 & ~this.state.slice128;
		this.state.slice117 = this.state.slice89 ^ this.state.slice117;
		this.state.slice117 = this.state.slice117 & this.state.slice3;
		this.state.slice152 = this.state.slice53 & this.state.slice128;
		this.state.slice138 = this.state.slice53 & ~this.state.slice128;
		this.state.slice143 = this.state.slice3 & ~this.state.slice138;
		this.state.slice143 = this.state.slice119 ^ this.state.slice143;
		this.state.slice119 = this.state.slice128 & ~this.state.slice89;
		this.state.slice135 = this.state.slice128 ^ this.state.slice53;
		this.state.slice70 = this.state.slice3 | this.state.slice135;
		this.state.slice122 = this.state.slice128 ^ this.state.slice122;
		this.state.slice117 = this.state.slice122 ^ this.state.slice117;
		// slice122 is narrowed to slice89 & slice39 after its earlier value was folded with
		// slice128 and consumed by slice117. slice129 then takes slice89 & ~slice122, which is
		// slice89 & ~slice39: for 1010 and 1100 that is 0010.
		this.state.slice122 = this.state.slice89 & this.state.slice39;
		this.state.slice92 = this.state.slice3 | this.state.slice122;
		this.state.slice93 = this.state.slice122 ^ this.state.slice53;
		this.state.slice93 = this.state.slice93 ^ this.state.slice3;
		this.state.slice129 = this.state.slice89 & ~this.state.slice122;
		this.state.slice130 = this.state.slice129 ^ this.state.slice130;
		this.state.slice68 = this.state.slice129 ^ this.state.slice68;
		this.state.slice68 = this.state.slice3 | this.state.slice68;
		this.state.slice68 = this.state.slice53 ^ this.state.slice68;
		this.state.slice140 = this.state.slice129 ^ this.state.slice140;
		this.state.slice129 = this.state.slice3 & ~this.state.slice140;
		// slice99 holds slice39 ^ slice89 for three uses; slice152, slice145 and slice140 read it
		// before it is overwritten with slice53 & ~slice99, so those reads must stay ahead of that
		// step.
		this.state.slice99 = this.state.slice39 ^ this.state.slice89;
		this.state.slice152 = this.state.slice99 ^ this.state.slice152;
		this.state.slice152 = this.state.slice3 | this.state.slice152;
		this.state.slice145 = this.state.slice53 & this.state.slice99;
		this.state.slice145 = this.state.slice122 ^ this.state.slice145;
		this.state.slice145 = this.state.slice145 & ~this.state.slice3;
		this.state.slice145 = this.state.slice140 ^ this.state.slice145;
		this.state.slice140 = this.state.slice53 & this.state.slice99;
		this.state.slice140 = this.state.slice119 ^ this.state.slice140;
		this.state.slice140 = this.state.slice3 & ~this.state.slice140;
		this.state.slice99 = this.state.slice53 & ~this.state.slice99;
		this.state.slice99 = this.state.slice128 ^ this.state.slice99;
		this.state.slice99 = this.state.slice3 | this.state.slice99;
		this.state.slice99 = this.state.slice138 ^ this.state.slice99;
		// slice75 is XOR-folded with slice89, and the folded value is XORed into both slice152 and
		// slice118; both are read again much later when slice45 selects among terms.
		this.state.slice75 = this.state.slice89 ^ this.state.slice75;
		this.state.slice152 = this.state.slice75 ^ this.state.slice152;
		this.state.slice118 = this.state.slice75 ^ this.state.slice118;
		this.state.slice115 = this.state.slice89 | this.state.slice115;
		this.state.slice115 = this.state.slice62 ^ this.state.slice115;
		this.state.slice62 = this.state.slice3 & ~this.state.slice89;
		this.state.slice62 = this.state.slice130 ^ this.state.slice62;
		this.state.slice18 = this.state.slice18 & ~this.state.slice89;
		this.state.slice18 = this.state.slice90 ^ this.state.slice18;
		this.state.slice60 = this.state.slice60 & ~this.state.slice89;
		this.state.slice60 = this.state.slice141 ^ this.state.slice60;
		// slice141 ends as slice89 ^ (slice53 & ~slice89), which equals slice89 | slice53: 1010
		// and 1100 give 1010 ^ 0100 = 1110. That value is XORed into slice140 before slice141 is
		// ORed with slice3.
		this.state.slice141 = this.state.slice53 & ~this.state.slice89;
		this.state.slice141 = this.state.slice89 ^ this.state.slice141;
		this.state.slice140 = this.state.slice141 ^ this.state.slice140;
		this.state.slice141 = this.state.slice3 | this.state.slice141;
		this.state.slice103 = this.state.slice103 & ~this.state.slice89;
		this.state.slice103 = this.state.slice108 ^ this.state.slice103;
		this.state.slice80 = this.state.slice89 | this.state.slice80;
		this.state.slice80 = this.state.slice134 ^ this.state.slice80;
		// A new block on slice134, slice55, slice67 and slice71 uses slice28 from its first fold
		// together with slice101, slice149, slice71 and slice55 at their entry values, so it must
		// stay above the statements that later overwrite slice149 and slice101.
		this.state.slice134 = this.state.slice71 & ~this.state.slice28;
		this.state.slice134 = this.state.slice55 ^ this.state.slice134;
		this.state.slice55 = this.state.slice134 & this.state.slice36;
		this.state.slice67 = this.state.slice134 ^ this.state.slice67;
		this.state.slice134 = this.state.slice101 & ~this.state.slice28;
		this.state.slice134 = this.state.slice149 ^ this.state.slice134;
		this.state.slice55 = this.state.slice134 ^ this.state.slice55;
		this.state.slice55 = this.state.slice6 | this.state.slice55;
		this.state.slice71 = this.state.slice71 & ~this.state.slice28;
		this.state.slice71 = this.state.slice101 ^ this.state.slice71;
		this.state.slice71 = this.state.slice71 & this.state.slice36;
		// slice149 is reassigned to slice28 ^ slice58 after its last use as an input above;
		// slice151 and slice81 both XOR it in, and slice106, after an AND-NOT against slice42 and
		// an XOR with slice63, is folded into slice11.
		this.state.slice149 = this.state.slice28 ^ this.state.slice58;
		this.state.slice151 = this.state.slice149 ^ this.state.slice151;
		this.state.slice132 = this.state.slice151 ^ this.state.slice132;
		this.state.slice81 = this.state.slice149 ^ this.state.slice81;
		this.state.slice106 = this.state.slice81 ^ this.state.slice106;
		this.state.slice106 = this.state.slice42 & ~this.state.slice106;
		this.state.slice106 = this.state.slice63 ^ this.state.slice106;
		this.state.slice11 = this.state.slice106 ^ this.state.slice11;
		// slice106 is reused as (slice28 | slice56) ^ slice85; it updates slice65 and slice71, and
		// the next chain on slice71 ends by clearing its bits from slice14.
		this.state.slice106 = this.state.slice28 | this.state.slice56;
		this.state.slice106 = this.state.slice85 ^ this.state.slice106;
		this.state.slice65 = this.state.slice106 ^ this.state.slice65;
		this.state.slice71 = this.state.slice106 ^ this.state.slice71;
		this.state.slice55 = this.state.slice71 ^ this.state.slice55;
		this.state.slice71 = this.state.slice28 | this.state.slice56;
		this.state.slice71 = this.state.slice21 ^ this.state.slice71;
		this.state.slice71 = this.state.slice71 & ~this.state.slice36;
		this.state.slice71 = this.state.slice6 | this.state.slice71;
		this.state.slice71 = this.state.slice65 ^ this.state.slice71;
		this.state.slice71 = this.state.slice14 & ~this.state.slice71;
		// slice65 becomes (slice36 & (slice28 | slice101)) ^ slice134 and feeds slice87, whose sum
		// with slice74 is folded into slice27. The new slice27 immediately yields slice74 =
		// slice41 ^ slice27, and slice27 then selects lanes for slice88, slice105, slice136 and
		// slice100.
		this.state.slice65 = this.state.slice28 | this.state.slice101;
		this.state.slice65 = this.state.slice36 & this.state.slice65;
		this.state.slice65 = this.state.slice134 ^ this.state.slice65;
		this.state.slice87 = this.state.slice65 ^ this.state.slice87;
		this.state.slice74 = this.state.slice87 ^ this.state.slice74;
		this.state.slice27 = this.state.slice74 ^ this.state.slice27;
		this.state.slice74 = this.state.slice41 ^ this.state.slice27;
		// slice88 and slice136 are each combined with slice27 and then split by slice112 into two
		// complementary parts, a & ~slice112 and slice112 & ~a; with a = 1100 and slice112 = 1010
		// these are 0100 and 0010. Each pair is XORed with one shared term and folded, the first
		// into slice32 and slice139, the second into slice58 and slice48.
		this.state.slice88 = this.state.slice27 | this.state.slice88;
		this.state.slice88 = this.state.slice69 ^ this.state.slice88;
		this.state.slice69 = this.state.slice88 & ~this.state.slice112;
		this.state.slice88 = this.state.slice112 & ~this.state.slice88;
		this.state.slice105 = this.state.slice105 & ~this.state.slice27;
		this.state.slice105 = this.state.slice102 ^ this.state.slice105;
		this.state.slice69 = this.state.slice105 ^ this.state.slice69;
		this.state.slice32 = this.state.slice69 ^ this.state.slice32;
		this.state.slice88 = this.state.slice105 ^ this.state.slice88;
		this.state.slice139 = this.state.slice88 ^ this.state.slice139;
		this.state.slice136 = this.state.slice136 & ~this.state.slice27;
		this.state.slice136 = this.state.slice79 ^ this.state.slice136;
		this.state.slice79 = this.state.slice136 & ~this.state.slice112;
		this.state.slice136 = this.state.slice112 & ~this.state.slice136;
		// slice88, slice105, slice69, slice102, slice87, slice65 and slice134 are rebuilt from
		// slice41 and slice27, with slice35 masks; slice105 and slice69 receive the same value,
		// then diverge when XORed with different terms after slice49 is formed.
		this.state.slice88 = this.state.slice41 & ~this.state.slice27;
		this.state.slice105 = this.state.slice88 & ~this.state.slice35;
		this.state.slice69 = this.state.slice88 & ~this.state.slice35;
		this.state.slice102 = this.state.slice41 & this.state.slice27;
		this.state.slice87 = this.state.slice27 & ~this.state.slice102;
		this.state.slice65 = this.state.slice35 | this.state.slice87;
		// slice134 is (slice27 | slice41) & ~slice27, which reduces to slice41 & ~slice27: the OR
		// adds slice27 lanes that the AND-NOT immediately removes.
		this.state.slice134 = this.state.slice27 | this.state.slice41;
		this.state.slice134 = this.state.slice134 & ~this.state.slice27;
		this.state.slice100 = this.state.slice27 | this.state.slice100;
		this.state.slice100 = this.state.slice111 ^ this.state.slice100;
		this.state.slice79 = this.state.slice100 ^ this.state.slice79;
		this.state.slice58 = this.state.slice79 ^ this.state.slice58;
		this.state.slice136 = this.state.slice100 ^ this.state.slice136;
		this.state.slice48 = this.state.slice136 ^ this.state.slice48;
		this.state.slice136 = this.state.slice27 & ~this.state.slice41;
		// slice113 and slice64 start a chain that is masked by slice42 and XORed with slice132,
		// then folded into slice57. The new slice57, with slice15, slice29, slice22 and slice7,
		// drives the block that ends in the slice26 fold.
		this.state.slice113 = this.state.slice28 ^ this.state.slice113;
		this.state.slice64 = this.state.slice113 ^ this.state.slice64;
		this.state.slice64 = this.state.slice64 & ~this.state.slice36;
		this.state.slice64 = this.state.slice142 ^ this.state.slice64;
		this.state.slice64 = this.state.slice42 & this.state.slice64;
		this.state.slice64 = this.state.slice132 ^ this.state.slice64;
		this.state.slice57 = this.state.slice64 ^ this.state.slice57;
		this.state.slice64 = this.state.slice29 | this.state.slice57;
		// slice15 & ~slice57 is recomputed into slice132, slice142, slice151, slice131 and
		// slice130, and slice15 & slice57 into slice113, slice149 and slice100; the copies are
		// then changed independently. This works because slice15 is not written in this method and
		// slice57 is not written again after its fold.
		this.state.slice132 = this.state.slice15 & ~this.state.slice57;
		this.state.slice142 = this.state.slice15 & ~this.state.slice57;
		this.state.slice113 = this.state.slice15 & this.state.slice57;
		this.state.slice113 = this.state.slice29 & ~this.state.slice113;
		this.state.slice124 = this.state.slice57 ^ this.state.slice124;
		// slice100 first holds slice57 & ~slice22, so slice111 = slice57 & ~slice100 reduces to
		// slice57 & slice22; for slice57 = 1100 and slice22 = 1010 these are 0100 and 1000, and
		// slice63 takes slice57 & slice22 directly a few steps on.
		this.state.slice100 = this.state.slice57 & ~this.state.slice22;
		this.state.slice79 = this.state.slice15 & this.state.slice100;
		this.state.slice111 = this.state.slice57 & ~this.state.slice100;
		this.state.slice106 = this.state.slice29 & ~this.state.slice111;
		this.state.slice85 = this.state.slice15 & ~this.state.slice100;
		this.state.slice85 = this.state.slice100 ^ this.state.slice85;
		this.state.slice63 = this.state.slice57 & this.state.slice22;
		this.state.slice81 = this.state.slice63 ^ this.state.slice15;
		this.state.slice64 = this.state.slice81 ^ this.state.slice64;
		this.state.slice81 = this.state.slice81 & this.state.slice29;
		this.state.slice149 = this.state.slice15 & this.state.slice57;
		this.state.slice151 = this.state.slice15 & ~this.state.slice57;
		this.state.slice151 = this.state.slice151 & this.state.slice29;
		this.state.slice151 = this.state.slice131 ^ this.state.slice151;
		this.state.slice151 = this.state.slice7 & ~this.state.slice151;
		this.state.slice131 = this.state.slice15 & ~this.state.slice57;
		this.state.slice131 = this.state.slice100 ^ this.state.slice131;
		this.state.slice100 = this.state.slice15 & this.state.slice57;
		this.state.slice100 = this.state.slice63 ^ this.state.slice100;
		this.state.slice108 = this.state.slice100 & this.state.slice29;
		this.state.slice90 = this.state.slice100 & ~this.state.slice29;
		this.state.slice90 = this.state.slice100 ^ this.state.slice90;
		this.state.slice90 = this.state.slice7 & this.state.slice90;
		// slice90 is ORed with slice37 here, while other terms in this block have the slice37
		// lanes cleared or are ORed with it just before their fold, so slice37 is the final gate
		// of each sub-result; slice37 keeps its entry value until its fold near the end of the
		// call.
		this.state.slice90 = this.state.slice37 | this.state.slice90;
		this.state.slice100 = this.state.slice15 & this.state.slice57;
		this.state.slice130 = this.state.slice15 & ~this.state.slice57;
		this.state.slice130 = this.state.slice63 ^ this.state.slice130;
		this.state.slice130 = this.state.slice130 & this.state.slice29;
		this.state.slice130 = this.state.slice124 ^ this.state.slice130;
		this.state.slice130 = this.state.slice7 & this.state.slice130;
		// slice124 is reused as slice22 ^ slice57 and later replaced by slice22 & ~slice57; the
		// XOR value must be consumed by slice100, slice63, slice132 and slice81 before that
		// replacement.
		this.state.slice124 = this.state.slice22 ^ this.state.slice57;
		this.state.slice100 = this.state.slice124 ^ this.state.slice100;
		this.state.slice100 = this.state.slice100 & ~this.state.slice29;
		this.state.slice100 = this.state.slice131 ^ this.state.slice100;
		this.state.slice63 = this.state.slice15 & ~this.state.slice124;
		this.state.slice63 = this.state.slice63 & this.state.slice29;
		this.state.slice132 = this.state.slice124 ^ this.state.slice132;
		this.state.slice108 = this.state.slice132 ^ this.state.slice108;
		this.state.slice108 = this.state.slice7 & this.state.slice108;
		this.state.slice108 = this.state.slice64 ^ this.state.slice108;
		this.state.slice81 = this.state.slice124 ^ this.state.slice81;
		this.state.slice127 = this.state.slice81 ^ this.state.slice127;
		this.state.slice81 = this.state.slice57 & ~this.state.slice102;
		this.state.slice124 = this.state.slice22 & ~this.state.slice57;
		this.state.slice64 = this.state.slice29 & ~this.state.slice124;
		this.state.slice64 = this.state.slice131 ^ this.state.slice64;
		this.state.slice64 = this.state.slice7 & this.state.slice64;
		this.state.slice142 = this.state.slice124 ^ this.state.slice142;
		this.state.slice131 = this.state.slice29 & ~this.state.slice142;
		this.state.slice131 = this.state.slice111 ^ this.state.slice131;
		this.state.slice64 = this.state.slice131 ^ this.state.slice64;
		this.state.slice64 = this.state.slice64 & ~this.state.slice37;
		this.state.slice64 = this.state.slice108 ^ this.state.slice64;
		// slice46 is XOR-folded with the slice64 sum; the new slice46 is read much later as a mask
		// against slice24 and slice4.
		this.state.slice46 = this.state.slice64 ^ this.state.slice46;
		this.state.slice142 = this.state.slice29 & ~this.state.slice142;
		this.state.slice142 = this.state.slice85 ^ this.state.slice142;
		this.state.slice151 = this.state.slice142 ^ this.state.slice151;
		// slice142 becomes slice124 | slice57, which is (slice22 & ~slice57) | slice57, that is
		// slice22 | slice57; with slice22 = 1010 and slice57 = 1100 both forms give 1110.
		this.state.slice142 = this.state.slice124 | this.state.slice57;
		this.state.slice149 = this.state.slice142 ^ this.state.slice149;
		this.state.slice113 = this.state.slice149 ^ this.state.slice113;
		this.state.slice113 = this.state.slice7 & this.state.slice113;
		this.state.slice113 = this.state.slice106 ^ this.state.slice113;
		this.state.slice113 = this.state.slice113 | this.state.slice37;
		this.state.slice113 = this.state.slice127 ^ this.state.slice113;
		// slice113 is XORed with slice26 and kept; later steps use it against slice56 and slice6,
		// and it is not reassigned again in the call.
		this.state.slice113 = this.state.slice113 ^ this.state.slice26;
		this.state.slice79 = this.state.slice142 ^ this.state.slice79;
		this.state.slice63 = this.state.slice79 ^ this.state.slice63;
		this.state.slice130 = this.state.slice63 ^ this.state.slice130;
		this.state.slice130 = this.state.slice130 & ~this.state.slice37;
		this.state.slice130 = this.state.slice151 ^ this.state.slice130;
		// slice50 is folded here, its only write in the call, so all the slice50 masks above used
		// its entry value and those below, such as the slice0 products, use the folded value.
		this.state.slice50 = this.state.slice130 ^ this.state.slice50;
		this.state.slice130 = this.state.slice15 & this.state.slice124;
		this.state.slice130 = this.state.slice124 ^ this.state.slice130;
		this.state.slice130 = this.state.slice7 & ~this.state.slice130;
		this.state.slice130 = this.state.slice100 ^ this.state.slice130;
		this.state.slice90 = this.state.slice130 ^ this.state.slice90;
		this.state.slice30 = this.state.slice90 ^ this.state.slice30;
		// slice101, still at its entry value, is reduced to slice101 & ~slice28, mixed with
		// slice56, slice36, slice6 and slice67 into slice71, and folded into slice51; the new
		// slice51 then clears its lanes from slice44 and gives slice51 & ~slice84.
		this.state.slice101 = this.state.slice101 & ~this.state.slice28;
		this.state.slice101 = this.state.slice56 ^ this.state.slice101;
		this.state.slice101 = this.state.slice101 & this.state.slice36;
		this.state.slice101 = this.state.slice6 | this.state.slice101;
		this.state.slice101 = this.state.slice67 ^ this.state.slice101;
		this.state.slice71 = this.state.slice101 ^ this.state.slice71;
		this.state.slice51 = this.state.slice71 ^ this.state.slice51;
		this.state.slice44 = this.state.slice44 & ~this.state.slice51;
		this.state.slice84 = this.state.slice51 & ~this.state.slice84;
		this.state.slice71 = this.state.slice28 | this.state.slice56;
		this.state.slice71 = this.state.slice36 & ~this.state.slice71;
		this.state.slice61 = this.state.slice71 ^ this.state.slice61;
		this.state.slice61 = this.state.slice14 & this.state.slice61;
		this.state.slice61 = this.state.slice55 ^ this.state.slice61;
		// slice47 is folded with the slice61 chain and immediately XORed into slice133; from here
		// slice47, slice5 and slice25, with slice112 as a gate, produce the terms that end in
		// slice127, slice130 and slice101.
		this.state.slice47 = this.state.slice61 ^ this.state.slice47;
		this.state.slice133 = this.state.slice47 ^ this.state.slice133;
		// slice61 = slice5 | slice47 is ORed with slice25 twice, once into slice55 and once into
		// slice61 itself; slice55 is written first because the second statement replaces slice61,
		// its own operand.
		this.state.slice61 = this.state.slice5 | this.state.slice47;
		this.state.slice55 = this.state.slice25 | this.state.slice61;
		this.state.slice55 = this.state.slice112 | this.state.slice55;
		this.state.slice61 = this.state.slice25 | this.state.slice61;
		this.state.slice71 = this.state.slice47 & ~this.state.slice5;
		this.state.slice101 = this.state.slice71 & ~this.state.slice25;
		this.state.slice67 = this.state.slice71 & ~this.state.slice112;
		this.state.slice90 = this.state.slice71 ^ this.state.slice25;
		this.state.slice90 = this.state.slice90 ^ this.state.slice112;
		this.state.slice130 = this.state.slice47 & ~this.state.slice71;
		this.state.slice100 = this.state.slice112 | this.state.slice130;
		this.state.slice100 = this.state.slice47 ^ this.state.slice100;
		this.state.slice124 = this.state.slice130 ^ this.state.slice25;
		this.state.slice124 = this.state.slice124 & ~this.state.slice112;
		this.state.slice124 = this.state.slice146 ^ this.state.slice124;
		this.state.slice61 = this.state.slice130 ^ this.state.slice61;
		this.state.slice61 = this.state.slice61 & ~this.state.slice112;
		this.state.slice61 = this.state.slice47 ^ this.state.slice61;
		this.state.slice130 = this.state.slice71 & ~this.state.slice25;
		this.state.slice146 = this.state.slice25 | this.state.slice71;
		this.state.slice72 = this.state.slice146 ^ this.state.slice72;
		this.state.slice146 = this.state.slice47 & ~this.state.slice25;
		this.state.slice151 = this.state.slice47 & this.state.slice5;
		// slice63 holds slice5 ^ slice47, and slice71 is reset to slice5 & ~slice47; with slice151
		// = slice47 & slice5 and the earlier slice47 & ~slice5 these split lanes by which of
		// slice5 and slice47 are set.
		this.state.slice63 = this.state.slice5 ^ this.state.slice47;
		this.state.slice79 = this.state.slice63 & ~this.state.slice25;
		this.state.slice79 = this.state.slice151 ^ this.state.slice79;
		this.state.slice150 = this.state.slice79 ^ this.state.slice150;
		this.state.slice79 = this.state.slice63 & ~this.state.slice25;
		this.state.slice79 = this.state.slice71 ^ this.state.slice79;
		this.state.slice146 = this.state.slice63 ^ this.state.slice146;
		this.state.slice146 = this.state.slice112 | this.state.slice146;
		this.state.slice71 = this.state.slice5 & ~this.state.slice47;
		this.state.slice151 = this.state.slice25 | this.state.slice71;
		this.state.slice151 = this.state.slice63 ^ this.state.slice151;
		this.state.slice146 = this.state.slice151 ^ this.state.slice146;
		this.state.slice151 = this.state.slice25 | this.state.slice71;
		this.state.slice151 = this.state.slice5 ^ this.state.slice151;
		this.state.slice142 = this.state.slice112 | this.state.slice151;
		this.state.slice67 = this.state.slice151 ^ this.state.slice67;
		// slice151 is slice71 | slice47, which is (slice5 & ~slice47) | slice47, that is slice5 |
		// slice47. slice151 & ~slice25 is then computed into slice127 three times, and each copy
		// is combined with a different partner (slice121 and slice55, slice47, then slice63)
		// before the next replaces it.
		this.state.slice151 = this.state.slice71 | this.state.slice47;
		this.state.slice127 = this.state.slice151 & ~this.state.slice25;
		this.state.slice121 = this.state.slice127 ^ this.state.slice121;
		this.state.slice55 = this.state.slice127 ^ this.state.slice55;
		this.state.slice127 = this.state.slice151 & ~this.state.slice25;
		this.state.slice127 = this.state.slice47 ^ this.state.slice127;
		this.state.slice142 = this.state.slice127 ^ this.state.slice142;
		this.state.slice127 = this.state.slice151 & ~this.state.slice25;
		this.state.slice127 = this.state.slice63 ^ this.state.slice127;
		this.state.slice127 = this.state.slice112 | this.state.slice127;
		this.state.slice130 = this.state.slice151 ^ this.state.slice130;
		this.state.slice127 = this.state.slice130 ^ this.state.slice127;
		this.state.slice130 = this.state.slice71 & ~this.state.slice25;
		this.state.slice130 = this.state.slice63 ^ this.state.slice130;
		this.state.slice130 = this.state.slice112 | this.state.slice130;
		this.state.slice130 = this.state.slice133 ^ this.state.slice130;
		this.state.slice101 = this.state.slice71 ^ this.state.slice101;
		this.state.slice101 = this.state.slice101 ^ this.state.slice112;
		// slice1, slice17 and slice23 are read with their entry values and chained with slice31
		// into slice76, which is ORed with slice59, XORed with slice96 and folded into slice12;
		// slice31 still holds the same entry value that was XORed into slice89 earlier.
		this.state.slice1 = this.state.slice17 & ~this.state.slice1;
		this.state.slice23 = this.state.slice1 & ~this.state.slice23;
		this.state.slice23 = this.state.slice31 & ~this.state.slice23;
		this.state.slice76 = this.state.slice23 ^ this.state.slice76;
		this.state.slice76 = this.state.slice76 | this.state.slice59;
		this.state.slice76 = this.state.slice96 ^ this.state.slice76;
		this.state.slice12 = this.state.slice76 ^ this.state.slice12;
		// The new slice12 is combined with slice94, slice4, slice104, slice137, slice20, slice91,
		// slice97 and slice120, with slice34 and slice26 as gates; slice137 is read in several
		// products before the step that overwrites it with slice104 ^ (slice12 & slice137).
		this.state.slice76 = this.state.slice12 & ~this.state.slice94;
		this.state.slice76 = this.state.slice76 & ~this.state.slice34;
		this.state.slice96 = this.state.slice12 & this.state.slice4;
		this.state.slice96 = this.state.slice20 ^ this.state.slice96;
		this.state.slice23 = this.state.slice4 ^ this.state.slice12;
		this.state.slice31 = this.state.slice12 & ~this.state.slice104;
		this.state.slice31 = this.state.slice104 ^ this.state.slice31;
		this.state.slice31 = this.state.slice31 | this.state.slice34;
		this.state.slice1 = this.state.slice12 & this.state.slice4;
		this.state.slice1 = this.state.slice66 ^ this.state.slice1;
		this.state.slice66 = this.state.slice12 & ~this.state.slice137;
		this.state.slice66 = this.state.slice104 ^ this.state.slice66;
		this.state.slice17 = this.state.slice66 | this.state.slice34;
		this.state.slice17 = this.state.slice23 ^ this.state.slice17;
		this.state.slice66 = this.state.slice66 | this.state.slice34;
		this.state.slice66 = this.state.slice1 ^ this.state.slice66;
		this.state.slice66 = this.state.slice26 | this.state.slice66;
		this.state.slice1 = this.state.slice12 & ~this.state.slice20;
		this.state.slice1 = this.state.slice91 ^ this.state.slice1;
		this.state.slice31 = this.state.slice1 ^ this.state.slice31;
		this.state.slice97 = this.state.slice12 & this.state.slice97;
		this.state.slice97 = this.state.slice34 | this.state.slice97;
		this.state.slice1 = this.state.slice12 & ~this.state.slice4;
		this.state.slice1 = this.state.slice137 ^ this.state.slice1;
		this.state.slice97 = this.state.slice1 ^ this.state.slice97;
		this.state.slice66 = this.state.slice97 ^ this.state.slice66;
		this.state.slice120 = this.state.slice12 & ~this.state.slice120;
		this.state.slice120 = this.state.slice94 ^ this.state.slice120;
		this.state.slice76 = this.state.slice120 ^ this.state.slice76;
		this.state.slice120 = this.state.slice12 & ~this.state.slice137;
		this.state.slice120 = this.state.slice120 & ~this.state.slice34;
		this.state.slice120 = this.state.slice96 ^ this.state.slice120;
		this.state.slice120 = this.state.slice120 & ~this.state.slice26;
		this.state.slice120 = this.state.slice17 ^ this.state.slice120;
		this.state.slice137 = this.state.slice12 & this.state.slice137;
		this.state.slice137 = this.state.slice104 ^ this.state.slice137;
		this.state.slice73 = this.state.slice137 ^ this.state.slice73;
		this.state.slice73 = this.state.slice26 | this.state.slice73;
		this.state.slice73 = this.state.slice31 ^ this.state.slice73;
		// slice54 with the slice73 lanes cleared is XORed with slice66 and folded into slice59.
		// slice59 and slice29 then split lanes for the slice37, slice51 and slice43 block, and
		// slice59 is not written again in the call.
		this.state.slice31 = this.state.slice54 & ~this.state.slice73;
		this.state.slice31 = this.state.slice66 ^ this.state.slice31;
		this.state.slice59 = this.state.slice31 ^ this.state.slice59;
		// slice31 is reused as slice29 & ~slice59; slice104 takes slice37 & ~slice31, and slice1
		// takes the same product again a few steps on, each copy then being combined with
		// different terms.
		this.state.slice31 = this.state.slice29 & ~this.state.slice59;
		this.state.slice104 = this.state.slice37 & ~this.state.slice31;
		this.state.slice17 = this.state.slice31 ^ this.state.slice37;
		this.state.slice17 = this.state.slice17 & ~this.state.slice51;
		this.state.slice96 = this.state.slice37 & this.state.slice31;
		this.state.slice96 = this.state.slice96 & ~this.state.slice51;
		this.state.slice96 = this.state.slice31 ^ this.state.slice96;
		this.state.slice94 = this.state.slice29 & ~this.state.slice31;
		this.state.slice97 = this.state.slice37 & ~this.state.slice94;
		this.state.slice97 = this.state.slice94 ^ this.state.slice97;
		this.state.slice94 = this.state.slice37 & ~this.state.slice94;
		this.state.slice94 = this.state.slice51 | this.state.slice94;
		this.state.slice1 = this.state.slice37 & ~this.state.slice31;
		// slice91 = slice59 ^ slice29 is ANDed with slice37, XORed with slice37 and with slice104,
		// and cleared from slice37, all before slice91 is reused as slice59 & slice29, so each use
		// must precede that reassignment.
		this.state.slice91 = this.state.slice59 ^ this.state.slice29;
		this.state.slice23 = this.state.slice37 & this.state.slice91;
		this.state.slice23 = this.state.slice31 ^ this.state.slice23;
		this.state.slice133 = this.state.slice37 & this.state.slice91;
		this.state.slice63 = this.state.slice91 ^ this.state.slice37;
		this.state.slice63 = this.state.slice63 & ~this.state.slice51;
		this.state.slice104 = this.state.slice91 ^ this.state.slice104;
		this.state.slice94 = this.state.slice104 ^ this.state.slice94;
		this.state.slice91 = this.state.slice37 & ~this.state.slice91;
		this.state.slice91 = this.state.slice31 ^ this.state.slice91;
		this.state.slice44 = this.state.slice91 ^ this.state.slice44;
		this.state.slice44 = this.state.slice43 & ~this.state.slice44;
		this.state.slice91 = this.state.slice59 & this.state.slice29;
		this.state.slice91 = this.state.slice37 & this.state.slice91;
		this.state.slice91 = this.state.slice29 ^ this.state.slice91;
		this.state.slice91 = this.state.slice51 | this.state.slice91;
		this.state.slice31 = this.state.slice37 & ~this.state.slice59;
		this.state.slice91 = this.state.slice31 ^ this.state.slice91;
		// slice115, slice153 and slice103, built earlier in the slice9 and slice89 blocks, are
		// gated by slice59 and folded into slice12, slice28 and slice24. This is the second and
		// last write to slice28 in the call; everything above used the value from the first fold,
		// and the slice56 and slice21 terms below use this one.
		this.state.slice115 = this.state.slice59 & ~this.state.slice115;
		this.state.slice115 = this.state.slice60 ^ this.state.slice115;
		this.state.slice12 = this.state.slice115 ^ this.state.slice12;
		this.state.slice153 = this.state.slice153 & ~this.state.slice59;
		this.state.slice153 = this.state.slice80 ^ this.state.slice153;
		this.state.slice28 = this.state.slice153 ^ this.state.slice28;
		this.state.slice153 = this.state.slice59 | this.state.slice29;
		this.state.slice109 = this.state.slice153 ^ this.state.slice109;
		this.state.slice115 = this.state.slice51 & ~this.state.slice109;
		this.state.slice115 = this.state.slice97 ^ this.state.slice115;
		this.state.slice115 = this.state.slice43 & ~this.state.slice115;
		this.state.slice109 = this.state.slice51 | this.state.slice109;
		this.state.slice60 = this.state.slice51 & ~this.state.slice153;
		this.state.slice60 = this.state.slice104 ^ this.state.slice60;
		this.state.slice60 = this.state.slice43 & this.state.slice60;
		this.state.slice104 = this.state.slice37 & this.state.slice59;
		this.state.slice103 = this.state.slice59 & ~this.state.slice103;
		this.state.slice103 = this.state.slice80 ^ this.state.slice103;
		this.state.slice24 = this.state.slice103 ^ this.state.slice24;
		// slice24 is folded and then split against slice32 into slice32 ^ slice24, slice32 &
		// slice24, slice32 & ~slice24, slice24 & ~slice32 and slice24 | slice32. slice106 =
		// slice24 | (slice32 & ~slice24) reduces to slice24 | slice32; for 1100 and 1010 both give
		// 1110.
		this.state.slice103 = this.state.slice46 & this.state.slice24;
		this.state.slice80 = this.state.slice32 ^ this.state.slice24;
		this.state.slice31 = this.state.slice32 & this.state.slice24;
		this.state.slice151 = this.state.slice32 & ~this.state.slice24;
		this.state.slice106 = this.state.slice24 | this.state.slice151;
		this.state.slice149 = this.state.slice24 & ~this.state.slice32;
		this.state.slice85 = this.state.slice24 | this.state.slice32;
		this.state.slice64 = this.state.slice37 & ~this.state.slice59;
		this.state.slice64 = this.state.slice59 ^ this.state.slice64;
		this.state.slice108 = this.state.slice64 & ~this.state.slice51;
		// slice147, built in the slice9 block and ORed with slice89, is ANDed with slice59, XORed
		// with slice18 and folded into slice38.
		this.state.slice147 = this.state.slice59 & this.state.slice147;
		this.state.slice147 = this.state.slice18 ^ this.state.slice147;
		this.state.slice38 = this.state.slice147 ^ this.state.slice38;
		// slice114 is folded with slice59 and feeds both slice84 and slice63 before slice84 is
		// reassigned to slice59 & ~slice29, so the slice84 ^ slice114 step has to stay first.
		this.state.slice114 = this.state.slice59 ^ this.state.slice114;
		this.state.slice84 = this.state.slice114 ^ this.state.slice84;
		this.state.slice63 = this.state.slice114 ^ this.state.slice63;
		this.state.slice63 = this.state.slice43 & this.state.slice63;
		this.state.slice63 = this.state.slice84 ^ this.state.slice63;
		// slice84 = slice59 & ~slice29 is the base of slice133, slice116, slice104 and slice1
		// terms; slice116 is ORed with slice83 and folded into slice8, then rebuilt from slice84
		// for the slice115 chain.
		this.state.slice84 = this.state.slice59 & ~this.state.slice29;
		this.state.slice133 = this.state.slice84 ^ this.state.slice133;
		this.state.slice17 = this.state.slice133 ^ this.state.slice17;
		this.state.slice44 = this.state.slice17 ^ this.state.slice44;
		this.state.slice116 = this.state.slice84 ^ this.state.slice116;
		this.state.slice116 = this.state.slice116 & ~this.state.slice51;
		this.state.slice116 = this.state.slice23 ^ this.state.slice116;
		this.state.slice116 = this.state.slice43 & this.state.slice116;
		this.state.slice116 = this.state.slice96 ^ this.state.slice116;
		this.state.slice116 = this.state.slice83 | this.state.slice116;
		this.state.slice104 = this.state.slice84 ^ this.state.slice104;
		this.state.slice104 = this.state.slice43 & ~this.state.slice104;
		this.state.slice104 = this.state.slice94 ^ this.state.slice104;
		this.state.slice116 = this.state.slice104 ^ this.state.slice116;
		this.state.slice8 = this.state.slice116 ^ this.state.slice8;
		this.state.slice116 = this.state.slice37 & this.state.slice84;
		this.state.slice116 = this.state.slice84 ^ this.state.slice116;
		this.state.slice116 = this.state.slice116 & ~this.state.slice51;
		this.state.slice116 = this.state.slice153 ^ this.state.slice116;
		// slice115 collects slice116, has the slice83 lanes cleared, and is XORed with slice44 and
		// slice54; slice54 still holds its entry value here, because it is overwritten only later
		// in the slice82 step.
		this.state.slice115 = this.state.slice116 ^ this.state.slice115;
		this.state.slice115 = this.state.slice115 & ~this.state.slice83;
		this.state.slice115 = this.state.slice44 ^ this.state.slice115;
		this.state.slice115 = this.state.slice115 ^ this.state.slice54;
		this.state.slice1 = this.state.slice84 ^ this.state.slice1;
		this.state.slice108 = this.state.slice1 ^ this.state.slice108;
		this.state.slice60 = this.state.slice108 ^ this.state.slice60;
		this.state.slice84 = this.state.slice29 | this.state.slice84;
		this.state.slice108 = this.state.slice84 ^ this.state.slice37;
		this.state.slice108 = this.state.slice108 & ~this.state.slice51;
		this.state.slice108 = this.state.slice64 ^ this.state.slice108;
		this.state.slice108 = this.state.slice43 & ~this.state.slice108;
		this.state.slice108 = this.state.slice91 ^ this.state.slice108;
		this.state.slice108 = this.state.slice83 | this.state.slice108;
		this.state.slice108 = this.state.slice63 ^ this.state.slice108;
		// slice56 is folded here, its only write in the call; every earlier read of slice56 used
		// its entry value, and the products that follow pair the new slice56 with the second
		// slice28. slice63, slice64 and slice44 all receive slice56 & ~slice28 and then diverge.
		this.state.slice56 = this.state.slice108 ^ this.state.slice56;
		this.state.slice108 = this.state.slice28 | this.state.slice56;
		this.state.slice108 = this.state.slice56 ^ this.state.slice108;
		this.state.slice63 = this.state.slice56 & ~this.state.slice28;
		this.state.slice91 = this.state.slice56 & ~this.state.slice113;
		this.state.slice64 = this.state.slice56 & ~this.state.slice28;
		this.state.slice1 = this.state.slice28 | this.state.slice56;
		this.state.slice44 = this.state.slice56 & ~this.state.slice28;
		// slice84, ANDed with slice37 and XORed with slice153 (slice59 | slice29), feeds slice109,
		// which after slice43 and slice83 gates is folded into slice10; slice10's entry value was
		// read near the start of the call, and this fold is its only write.
		this.state.slice84 = this.state.slice37 & this.state.slice84;
		this.state.slice84 = this.state.slice153 ^ this.state.slice84;
		this.state.slice109 = this.state.slice84 ^ this.state.slice109;
		this.state.slice109 = this.state.slice43 & this.state.slice109;
		this.state.slice84 = this.state.slice51 | this.state.slice84;
		this.state.slice84 = this.state.slice97 ^ this.state.slice84;
		this.state.slice109 = this.state.slice84 ^ this.state.slice109;
		this.state.slice109 = this.state.slice109 & ~this.state.slice83;
		this.state.slice109 = this.state.slice60 ^ this.state.slice109;
		this.state.slice10 = this.state.slice109 ^ this.state.slice10;
		// slice73 has the slice54 lanes cleared and is folded with slice66 into slice49; slice49,
		// with slice27, slice41, slice35, slice102, slice136 and slice57, drives the terms folded
		// into slice2.
		this.state.slice73 = this.state.slice73 & ~this.state.slice54;
		this.state.slice73 = this.state.slice66 ^ this.state.slice73;
		this.state.slice49 = this.state.slice73 ^ this.state.slice49;
		this.state.slice73 = this.state.slice27 ^ this.state.slice49;
		this.state.slice73 = this.state.slice73 & ~this.state.slice35;
		this.state.slice66 = this.state.slice49 & this.state.slice102;
		this.state.slice66 = this.state.slice66 & ~this.state.slice35;
		this.state.slice109 = this.state.slice49 & this.state.slice136;
		this.state.slice109 = this.state.slice74 ^ this.state.slice109;
		this.state.slice109 = this.state.slice109 & ~this.state.slice35;
		this.state.slice60 = this.state.slice49 & this.state.slice74;
		this.state.slice60 = this.state.slice74 ^ this.state.slice60;
		this.state.slice84 = this.state.slice49 & ~this.state.slice27;
		this.state.slice84 = this.state.slice84 & this.state.slice35;
		// slice97 is given slice49 & ~slice41 twice; the first copy is XORed into slice105 and the
		// second into the slice87 term, so the first must be consumed before the second overwrites
		// it.
		this.state.slice97 = this.state.slice49 & ~this.state.slice41;
		this.state.slice105 = this.state.slice97 ^ this.state.slice105;
		this.state.slice105 = this.state.slice57 & this.state.slice105;
		this.state.slice97 = this.state.slice49 & ~this.state.slice41;
		this.state.slice97 = this.state.slice87 ^ this.state.slice97;
		this.state.slice109 = this.state.slice97 ^ this.state.slice109;
		this.state.slice105 = this.state.slice109 ^ this.state.slice105;
		this.state.slice105 = this.state.slice105 | this.state.slice7;
		this.state.slice109 = this.state.slice88 ^ this.state.slice49;
		this.state.slice109 = this.state.slice109 ^ this.state.slice35;
		this.state.slice97 = this.state.slice49 & ~this.state.slice27;
		this.state.slice97 = this.state.slice27 ^ this.state.slice97;
		this.state.slice153 = this.state.slice97 & ~this.state.slice35;
		this.state.slice153 = this.state.slice74 ^ this.state.slice153;
		this.state.slice97 = this.state.slice35 | this.state.slice97;
		this.state.slice97 = this.state.slice49 ^ this.state.slice97;
		this.state.slice97 = this.state.slice57 & this.state.slice97;
		this.state.slice97 = this.state.slice153 ^ this.state.slice97;
		this.state.slice105 = this.state.slice97 ^ this.state.slice105;
		this.state.slice2 = this.state.slice105 ^ this.state.slice2;
		// slice2 has just been folded, its only write in the call. slice105, slice97 and slice116
		// each take slice2 & ~slice139; slice116 then becomes slice2 ^ (slice2 & ~slice139), which
		// equals slice2 & slice139 (for 1100 and 1010: 0100, then 1000).
		this.state.slice105 = this.state.slice2 & ~this.state.slice139;
		this.state.slice97 = this.state.slice2 & ~this.state.slice139;
		this.state.slice153 = this.state.slice151 & this.state.slice2;
		this.state.slice153 = this.state.slice10 | this.state.slice153;
		this.state.slice116 = this.state.slice2 & ~this.state.slice139;
		this.state.slice116 = this.state.slice2 ^ this.state.slice116;
		this.state.slice104 = this.state.slice80 & ~this.state.slice2;
		this.state.slice94 = this.state.slice2 & ~this.state.slice149;
		this.state.slice94 = this.state.slice94 & ~this.state.slice10;
		// slice96 and slice69 are built from slice49 & ~slice27 and slice102; slice69 then picks
		// up slice57 and slice23 before being combined with slice65 into the slice16 fold.
		this.state.slice96 = this.state.slice49 & ~this.state.slice27;
		this.state.slice96 = this.state.slice102 ^ this.state.slice96;
		this.state.slice69 = this.state.slice96 ^ this.state.slice69;
		this.state.slice69 = this.state.slice57 & this.state.slice69;
		this.state.slice96 = this.state.slice49 & this.state.slice102;
		this.state.slice96 = this.state.slice74 ^ this.state.slice96;
		this.state.slice23 = this.state.slice49 & this.state.slice41;
		this.state.slice84 = this.state.slice23 ^ this.state.slice84;
		this.state.slice84 = this.state.slice57 & this.state.slice84;
		this.state.slice84 = this.state.slice66 ^ this.state.slice84;
		this.state.slice84 = this.state.slice7 | this.state.slice84;
		this.state.slice23 = this.state.slice35 | this.state.slice23;
		this.state.slice23 = this.state.slice60 ^ this.state.slice23;
		this.state.slice69 = this.state.slice23 ^ this.state.slice69;
		this.state.slice88 = this.state.slice49 & this.state.slice88;
		this.state.slice88 = this.state.slice27 ^ this.state.slice88;
		this.state.slice65 = this.state.slice88 ^ this.state.slice65;
		this.state.slice65 = this.state.slice57 & ~this.state.slice65;
		// slice136 is XORed with slice49 in place, so its earlier value slice27 & ~slice41 is no
		// longer available; the new value is read again in the slice109 chain that feeds slice21.
		this.state.slice136 = this.state.slice136 ^ this.state.slice49;
		this.state.slice88 = this.state.slice49 & ~this.state.slice102;
		this.state.slice88 = this.state.slice134 ^ this.state.slice88;
		this.state.slice88 = this.state.slice35 & ~this.state.slice88;
		this.state.slice88 = this.state.slice96 ^ this.state.slice88;
		this.state.slice81 = this.state.slice88 ^ this.state.slice81;
		this.state.slice84 = this.state.slice81 ^ this.state.slice84;
		// slice4 is folded with the slice84 sum, its only write in the call. The new slice4 and
		// slice24 split into slice4 & slice24, slice4 & ~slice24, slice24 ^ slice4, slice24 |
		// slice4 and slice24 & ~slice4, each masked by slice46 into a family of terms.
		this.state.slice4 = this.state.slice84 ^ this.state.slice4;
		this.state.slice84 = this.state.slice12 & this.state.slice4;
		this.state.slice81 = this.state.slice4 & this.state.slice24;
		this.state.slice88 = this.state.slice46 & this.state.slice81;
		this.state.slice103 = this.state.slice81 ^ this.state.slice103;
		this.state.slice134 = this.state.slice4 & ~this.state.slice24;
		// slice23 = slice4 & ~(slice4 & ~slice24) reduces to slice4 & slice24; with slice4 = 1100
		// and slice24 = 1010 the inner term is 0100 and the result 1000.
		this.state.slice23 = this.state.slice4 & ~this.state.slice134;
		this.state.slice60 = this.state.slice46 & ~this.state.slice23;
		this.state.slice66 = this.state.slice46 & ~this.state.slice134;
		// slice17, slice133, slice114 and slice147 all take slice46 & slice134 and are then
		// changed separately; slice134 itself is overwritten a few steps later, so these copies
		// must be taken first.
		this.state.slice17 = this.state.slice46 & this.state.slice134;
		this.state.slice133 = this.state.slice46 & this.state.slice134;
		this.state.slice114 = this.state.slice46 & this.state.slice134;
		this.state.slice114 = this.state.slice24 ^ this.state.slice114;
		this.state.slice88 = this.state.slice134 ^ this.state.slice88;
		this.state.slice147 = this.state.slice46 & this.state.slice134;
		this.state.slice134 = this.state.slice46 & ~this.state.slice134;
		this.state.slice134 = this.state.slice24 ^ this.state.slice134;
		this.state.slice18 = this.state.slice46 & ~this.state.slice4;
		this.state.slice18 = this.state.slice4 ^ this.state.slice18;
		this.state.slice131 = this.state.slice24 ^ this.state.slice4;
		this.state.slice66 = this.state.slice131 ^ this.state.slice66;
		this.state.slice111 = this.state.slice46 & ~this.state.slice131;
		this.state.slice111 = this.state.slice81 ^ this.state.slice111;
		this.state.slice81 = this.state.slice46 & this.state.slice131;
		this.state.slice81 = this.state.slice23 ^ this.state.slice81;
		this.state.slice23 = this.state.slice24 | this.state.slice4;
		this.state.slice147 = this.state.slice23 ^ this.state.slice147;
		this.state.slice60 = this.state.slice23 ^ this.state.slice60;
		this.state.slice132 = this.state.slice46 & ~this.state.slice4;
		this.state.slice132 = this.state.slice131 ^ this.state.slice132;
		this.state.slice75 = this.state.slice46 & ~this.state.slice4;
		this.state.slice75 = this.state.slice23 ^ this.state.slice75;
		this.state.slice23 = this.state.slice24 & ~this.state.slice4;
		this.state.slice138 = this.state.slice46 & this.state.slice23;
		this.state.slice133 = this.state.slice23 ^ this.state.slice133;
		// slice128 = (slice24 & ~slice4) | slice4 reduces to slice24 | slice4, and slice119 and
		// slice122 both take slice46 & slice128 before diverging with different XOR partners.
		this.state.slice128 = this.state.slice23 | this.state.slice4;
		this.state.slice119 = this.state.slice46 & this.state.slice128;
		this.state.slice119 = this.state.slice131 ^ this.state.slice119;
		this.state.slice122 = this.state.slice46 & this.state.slice128;
		this.state.slice122 = this.state.slice24 ^ this.state.slice122;
		this.state.slice144 = this.state.slice49 & ~this.state.slice87;
		this.state.slice144 = this.state.slice74 ^ this.state.slice144;
		this.state.slice144 = this.state.slice35 | this.state.slice144;
		this.state.slice144 = this.state.slice96 ^ this.state.slice144;
		this.state.slice65 = this.state.slice144 ^ this.state.slice65;
		this.state.slice65 = this.state.slice65 & ~this.state.slice7;
		this.state.slice65 = this.state.slice69 ^ this.state.slice65;
		// slice16 is folded and immediately split against slice30: slice16 & ~slice30 is taken
		// twice, once to form slice30 | slice16 as slice30 ^ that term, and slice30 ^ slice16 and
		// slice16 & slice30 follow.
		this.state.slice16 = this.state.slice65 ^ this.state.slice16;
		this.state.slice65 = this.state.slice16 & ~this.state.slice30;
		this.state.slice65 = this.state.slice30 ^ this.state.slice65;
		this.state.slice69 = this.state.slice16 & ~this.state.slice30;
		this.state.slice144 = this.state.slice30 ^ this.state.slice16;
		this.state.slice96 = this.state.slice16 & this.state.slice30;
		// slice87 becomes slice49 & ~slice87, is XORed with slice102 and folded into slice73;
		// slice73 is then split by slice57, recombined with slice109 and slice7, and folded into
		// slice21.
		this.state.slice87 = this.state.slice49 & ~this.state.slice87;
		this.state.slice87 = this.state.slice102 ^ this.state.slice87;
		this.state.slice73 = this.state.slice87 ^ this.state.slice73;
		this.state.slice87 = this.state.slice57 & ~this.state.slice73;
		this.state.slice87 = this.state.slice109 ^ this.state.slice87;
		this.state.slice73 = this.state.slice57 & this.state.slice73;
		this.state.slice109 = this.state.slice41 ^ this.state.slice49;
		this.state.slice109 = this.state.slice109 & ~this.state.slice35;
		this.state.slice109 = this.state.slice136 ^ this.state.slice109;
		this.state.slice73 = this.state.slice109 ^ this.state.slice73;
		this.state.slice73 = this.state.slice73 & ~this.state.slice7;
		this.state.slice73 = this.state.slice87 ^ this.state.slice73;
		this.state.slice21 = this.state.slice73 ^ this.state.slice21;
		// The new slice21, slice56 and slice28 generate products (slice56 | slice21, slice21 &
		// slice56, slice21 ^ slice56, slice21 & ~slice56) that fill slice44, slice87, slice136,
		// slice102, slice74, slice123, slice64, slice77, slice95, slice52, slice110 and slice73.
		this.state.slice73 = this.state.slice56 | this.state.slice21;
		this.state.slice44 = this.state.slice73 ^ this.state.slice44;
		this.state.slice87 = this.state.slice73 & ~this.state.slice56;
		this.state.slice87 = this.state.slice28 | this.state.slice87;
		this.state.slice109 = this.state.slice21 & this.state.slice56;
		// slice136 = (slice28 | slice109) ^ slice73 and slice102 = slice28 | slice109 come from
		// the same OR; slice102 later has slice73 XORed in once slice73 is reset to slice21 &
		// ~slice56.
		this.state.slice136 = this.state.slice28 | this.state.slice109;
		this.state.slice136 = this.state.slice73 ^ this.state.slice136;
		this.state.slice102 = this.state.slice28 | this.state.slice109;
		this.state.slice74 = this.state.slice56 & ~this.state.slice109;
		this.state.slice123 = this.state.slice74 ^ this.state.slice28;
		this.state.slice64 = this.state.slice21 ^ this.state.slice64;
		this.state.slice78 = this.state.slice21 ^ this.state.slice56;
		this.state.slice77 = this.state.slice28 | this.state.slice78;
		this.state.slice77 = this.state.slice109 ^ this.state.slice77;
		this.state.slice95 = this.state.slice78 & ~this.state.slice28;
		this.state.slice95 = this.state.slice73 ^ this.state.slice95;
		this.state.slice73 = this.state.slice21 & ~this.state.slice56;
		this.state.slice102 = this.state.slice73 ^ this.state.slice102;
		// slice52, slice110 and slice73 each take slice73 & ~slice28, and slice73 is updated last
		// because it overwrites its own operand, as with the slice142 copies at the start.
		this.state.slice52 = this.state.slice73 & ~this.state.slice28;
		this.state.slice52 = this.state.slice56 ^ this.state.slice52;
		this.state.slice110 = this.state.slice73 & ~this.state.slice28;
		this.state.slice73 = this.state.slice73 & ~this.state.slice28;
		this.state.slice73 = this.state.slice78 ^ this.state.slice73;
		// slice82 is built from slice137, slice26 and slice76; slice54 with the slice82 lanes
		// cleared then becomes slice76 and so reaches slice45, and near the end slice82 with the
		// slice54 lanes cleared becomes slice54, so slice54 must hold its entry value at both
		// uses.
		this.state.slice82 = this.state.slice137 ^ this.state.slice82;
		this.state.slice82 = this.state.slice26 | this.state.slice82;
		this.state.slice82 = this.state.slice76 ^ this.state.slice82;
		this.state.slice76 = this.state.slice54 & ~this.state.slice82;
		this.state.slice76 = this.state.slice120 ^ this.state.slice76;
		this.state.slice45 = this.state.slice76 ^ this.state.slice45;
		// slice45 gates terms kept from the slice89 block (slice129, slice68, slice140, slice135,
		// slice70, slice145, slice13, slice141), each ORed with slice45 or cleared by it and
		// several then gated by slice125, leading to the folds into slice14, slice0, slice34 and
		// slice98.
		this.state.slice129 = this.state.slice45 | this.state.slice129;
		this.state.slice129 = this.state.slice92 ^ this.state.slice129;
		this.state.slice129 = this.state.slice125 | this.state.slice129;
		this.state.slice68 = this.state.slice45 | this.state.slice68;
		this.state.slice68 = this.state.slice118 ^ this.state.slice68;
		this.state.slice140 = this.state.slice45 | this.state.slice140;
		this.state.slice140 = this.state.slice62 ^ this.state.slice140;
		this.state.slice140 = this.state.slice140 & ~this.state.slice125;
		this.state.slice135 = this.state.slice135 & ~this.state.slice45;
		this.state.slice135 = this.state.slice93 ^ this.state.slice135;
		this.state.slice70 = this.state.slice45 | this.state.slice70;
		this.state.slice70 = this.state.slice99 ^ this.state.slice70;
		this.state.slice70 = this.state.slice125 | this.state.slice70;
		this.state.slice70 = this.state.slice135 ^ this.state.slice70;
		this.state.slice14 = this.state.slice70 ^ this.state.slice14;
		// slice14 has just been folded, its only write, so the slice14 masks applied earlier in
		// the call saw the entry value; slice70 and slice135 are rebuilt from the new slice14 with
		// slice28 and slice1.
		this.state.slice70 = this.state.slice14 | this.state.slice28;
		this.state.slice135 = this.state.slice1 & ~this.state.slice14;
		this.state.slice145 = this.state.slice45 | this.state.slice145;
		this.state.slice145 = this.state.slice152 ^ this.state.slice145;
		this.state.slice129 = this.state.slice145 ^ this.state.slice129;
		// slice0 is folded here, its only write; the slice0 products at the start of the call used
		// its entry value. slice145, slice152, slice62, slice118 and slice92 each take slice50 &
		// ~slice0, and slice99 and slice93 take slice50 & slice0, before each is adjusted
		// separately.
		this.state.slice0 = this.state.slice129 ^ this.state.slice0;
		this.state.slice129 = this.state.slice30 & ~this.state.slice0;
		this.state.slice129 = this.state.slice8 & ~this.state.slice129;
		this.state.slice145 = this.state.slice50 & ~this.state.slice0;
		this.state.slice152 = this.state.slice50 & ~this.state.slice0;
		this.state.slice99 = this.state.slice50 & this.state.slice0;
		this.state.slice93 = this.state.slice50 & this.state.slice0;
		this.state.slice93 = this.state.slice28 & ~this.state.slice93;
		this.state.slice62 = this.state.slice50 & ~this.state.slice0;
		this.state.slice69 = this.state.slice0 & this.state.slice69;
		this.state.slice144 = this.state.slice144 & ~this.state.slice0;
		this.state.slice118 = this.state.slice50 & ~this.state.slice0;
		this.state.slice118 = this.state.slice118 & this.state.slice28;
		this.state.slice92 = this.state.slice50 & ~this.state.slice0;
		this.state.slice13 = this.state.slice13 & ~this.state.slice45;
		this.state.slice13 = this.state.slice143 ^ this.state.slice13;
		this.state.slice13 = this.state.slice125 | this.state.slice13;
		this.state.slice13 = this.state.slice68 ^ this.state.slice13;
		this.state.slice34 = this.state.slice13 ^ this.state.slice34;
		this.state.slice141 = this.state.slice141 & ~this.state.slice45;
		this.state.slice141 = this.state.slice117 ^ this.state.slice141;
		this.state.slice140 = this.state.slice141 ^ this.state.slice140;
		// slice98 is folded with slice140 and then paired with slice32, slice149, slice106,
		// slice85, slice80, slice151 and slice24, with slice2 and slice10 as gates, to form
		// slice104, slice13, slice151, slice140, slice31, slice141, slice94 and slice153.
		this.state.slice98 = this.state.slice140 ^ this.state.slice98;
		this.state.slice140 = this.state.slice98 & this.state.slice149;
		this.state.slice140 = this.state.slice140 & ~this.state.slice2;
		this.state.slice141 = this.state.slice149 ^ this.state.slice98;
		this.state.slice141 = this.state.slice2 | this.state.slice141;
		this.state.slice117 = this.state.slice98 & this.state.slice32;
		this.state.slice117 = this.state.slice31 ^ this.state.slice117;
		this.state.slice31 = this.state.slice117 & ~this.state.slice2;
		this.state.slice13 = this.state.slice98 & this.state.slice106;
		this.state.slice13 = this.state.slice2 | this.state.slice13;
		this.state.slice68 = this.state.slice98 & ~this.state.slice85;
		this.state.slice68 = this.state.slice80 ^ this.state.slice68;
		this.state.slice104 = this.state.slice68 ^ this.state.slice104;
		this.state.slice104 = this.state.slice104 & ~this.state.slice10;
		this.state.slice104 = this.state.slice140 ^ this.state.slice104;
		this.state.slice140 = this.state.slice98 & ~this.state.slice32;
		this.state.slice140 = this.state.slice80 ^ this.state.slice140;
		this.state.slice13 = this.state.slice140 ^ this.state.slice13;
		this.state.slice140 = this.state.slice98 & this.state.slice32;
		this.state.slice140 = this.state.slice32 ^ this.state.slice140;
		this.state.slice140 = this.state.slice2 | this.state.slice140;
		this.state.slice151 = this.state.slice98 & this.state.slice151;
		this.state.slice141 = this.state.slice151 ^ this.state.slice141;
		this.state.slice141 = this.state.slice141 | this.state.slice10;
		this.state.slice151 = this.state.slice98 & this.state.slice32;
		this.state.slice151 = this.state.slice149 ^ this.state.slice151;
		this.state.slice151 = this.state.slice151 & ~this.state.slice2;
		this.state.slice151 = this.state.slice117 ^ this.state.slice151;
		this.state.slice151 = this.state.slice151 & ~this.state.slice10;
		this.state.slice151 = this.state.slice13 ^ this.state.slice151;
		// slice13 is reset to slice10 & (slice2 | slice98) after its earlier value was consumed by
		// slice151; it is XORed with slice140 a few steps on and later XORed into slice141 once
		// slice141 has had the slice126 lanes cleared.
		this.state.slice13 = this.state.slice2 | this.state.slice98;
		this.state.slice13 = this.state.slice10 & this.state.slice13;
		this.state.slice117 = this.state.slice98 & ~this.state.slice80;
		this.state.slice117 = this.state.slice32 ^ this.state.slice117;
		this.state.slice143 = this.state.slice2 | this.state.slice117;
		this.state.slice76 = this.state.slice98 & ~this.state.slice32;
		this.state.slice76 = this.state.slice2 | this.state.slice76;
		this.state.slice76 = this.state.slice117 ^ this.state.slice76;
		this.state.slice85 = this.state.slice98 & ~this.state.slice85;
		this.state.slice85 = this.state.slice149 ^ this.state.slice85;
		this.state.slice117 = this.state.slice98 & this.state.slice149;
		this.state.slice117 = this.state.slice24 ^ this.state.slice117;
		this.state.slice117 = this.state.slice2 | this.state.slice117;
		this.state.slice117 = this.state.slice68 ^ this.state.slice117;
		this.state.slice94 = this.state.slice117 ^ this.state.slice94;
		this.state.slice117 = this.state.slice98 & ~this.state.slice24;
		this.state.slice117 = this.state.slice80 ^ this.state.slice117;
		this.state.slice140 = this.state.slice117 ^ this.state.slice140;
		this.state.slice13 = this.state.slice140 ^ this.state.slice13;
		this.state.slice140 = this.state.slice10 | this.state.slice140;
		this.state.slice140 = this.state.slice76 ^ this.state.slice140;
		this.state.slice31 = this.state.slice117 ^ this.state.slice31;
		this.state.slice31 = this.state.slice31 | this.state.slice10;
		this.state.slice31 = this.state.slice85 ^ this.state.slice31;
		this.state.slice85 = this.state.slice98 & ~this.state.slice149;
		this.state.slice85 = this.state.slice32 ^ this.state.slice85;
		this.state.slice85 = this.state.slice85 & ~this.state.slice2;
		this.state.slice141 = this.state.slice85 ^ this.state.slice141;
		this.state.slice106 = this.state.slice98 & this.state.slice106;
		this.state.slice106 = this.state.slice149 ^ this.state.slice106;
		this.state.slice143 = this.state.slice106 ^ this.state.slice143;
		this.state.slice153 = this.state.slice143 ^ this.state.slice153;
		// slice54 becomes slice82 & ~slice54, is XORed with slice120 and folded into slice33;
		// slice33 with slice19, slice25, slice53 and slice3 then drives the remaining terms.
		this.state.slice54 = this.state.slice82 & ~this.state.slice54;
		this.state.slice54 = this.state.slice120 ^ this.state.slice54;
		this.state.slice33 = this.state.slice54 ^ this.state.slice33;
		// slice150, slice61, slice71 and slice146 each combine slice33 with a term kept from the
		// slice47 block; slice150, after an AND with slice40, and slice146 are combined and folded
		// into slice6, its only write in the call.
		this.state.slice150 = this.state.slice33 | this.state.slice150;
		this.state.slice150 = this.state.slice124 ^ this.state.slice150;
		this.state.slice150 = this.state.slice150 & this.state.slice40;
		this.state.slice61 = this.state.slice61 & ~this.state.slice33;
		this.state.slice61 = this.state.slice101 ^ this.state.slice61;
		this.state.slice71 = this.state.slice33 | this.state.slice71;
		this.state.slice71 = this.state.slice90 ^ this.state.slice71;
		// slice90 = slice19 & ~slice33, so slice101 = slice19 & ~slice90 reduces to slice19 &
		// slice33; with slice19 = 1100 and slice33 = 1010, slice90 is 0100 and slice101 is 1000.
		this.state.slice90 = this.state.slice19 & ~this.state.slice33;
		this.state.slice101 = this.state.slice19 & ~this.state.slice90;
		this.state.slice124 = this.state.slice3 | this.state.slice101;
		// slice54 and slice101 both take slice25 | slice101; slice54 must be written first,
		// because the second statement overwrites slice101, its own operand.
		this.state.slice54 = this.state.slice25 | this.state.slice101;
		this.state.slice101 = this.state.slice25 | this.state.slice101;
		this.state.slice101 = this.state.slice53 & this.state.slice101;
		this.state.slice120 = this.state.slice90 & ~this.state.slice25;
		this.state.slice120 = this.state.slice90 ^ this.state.slice120;
		this.state.slice120 = this.state.slice53 & this.state.slice120;
		this.state.slice146 = this.state.slice146 & ~this.state.slice33;
		this.state.slice146 = this.state.slice142 ^ this.state.slice146;
		this.state.slice150 = this.state.slice146 ^ this.state.slice150;
		this.state.slice6 = this.state.slice150 ^ this.state.slice6;
		// slice150 = (slice6 | slice113) ^ slice113 reduces to slice6 & ~slice113, because lanes
		// set in slice113 cancel; slice146 and slice150 then both take that value ANDed with
		// slice56.
		this.state.slice150 = this.state.slice6 | this.state.slice113;
		this.state.slice150 = this.state.slice113 ^ this.state.slice150;
		this.state.slice146 = this.state.slice150 & this.state.slice56;
		this.state.slice150 = this.state.slice150 & this.state.slice56;
		this.state.slice142 = this.state.slice56 & ~this.state.slice6;
		this.state.slice142 = this.state.slice48 & ~this.state.slice142;
		this.state.slice82 = this.state.slice6 | this.state.slice113;
		this.state.slice143 = this.state.slice82 & ~this.state.slice56;
		this.state.slice82 = this.state.slice56 | this.state.slice82;
		this.state.slice106 = this.state.slice33 ^ this.state.slice25;
		this.state.slice106 = this.state.slice53 & this.state.slice106;
		this.state.slice149 = this.state.slice33 & ~this.state.slice25;
		this.state.slice149 = this.state.slice19 ^ this.state.slice149;
		this.state.slice149 = this.state.slice53 & ~this.state.slice149;
		this.state.slice149 = this.state.slice19 ^ this.state.slice149;
		this.state.slice149 = this.state.slice3 | this.state.slice149;
		this.state.slice149 = this.state.slice120 ^ this.state.slice149;
		this.state.slice149 = this.state.slice149 & ~this.state.slice11;
		this.state.slice121 = this.state.slice33 | this.state.slice121;
		this.state.slice121 = this.state.slice55 ^ this.state.slice121;
		this.state.slice121 = this.state.slice40 & ~this.state.slice121;
		this.state.slice121 = this.state.slice61 ^ this.state.slice121;
		// slice126 is folded with slice121, then has its lanes cleared from slice141, slice94 and
		// slice116 and is ORed into slice104 and slice31; the first three of these results are
		// folded into slice37, slice41 and slice125, and slice31 is XORed with slice140 and
		// slice40.
		this.state.slice126 = this.state.slice121 ^ this.state.slice126;
		this.state.slice141 = this.state.slice141 & ~this.state.slice126;
		this.state.slice141 = this.state.slice13 ^ this.state.slice141;
		this.state.slice37 = this.state.slice141 ^ this.state.slice37;
		this.state.slice94 = this.state.slice94 & ~this.state.slice126;
		this.state.slice94 = this.state.slice153 ^ this.state.slice94;
		// slice41 receives its second fold of the call; the first, from slice60, was read by the
		// slice27 and slice49 terms in between, which therefore depend on the earlier value.
		this.state.slice41 = this.state.slice94 ^ this.state.slice41;
		this.state.slice94 = this.state.slice2 & ~this.state.slice126;
		this.state.slice104 = this.state.slice126 | this.state.slice104;
		this.state.slice104 = this.state.slice151 ^ this.state.slice104;
		this.state.slice125 = this.state.slice104 ^ this.state.slice125;
		this.state.slice31 = this.state.slice126 | this.state.slice31;
		this.state.slice31 = this.state.slice140 ^ this.state.slice31;
		this.state.slice31 = this.state.slice31 ^ this.state.slice40;
		this.state.slice116 = this.state.slice116 & ~this.state.slice126;
		this.state.slice72 = this.state.slice33 | this.state.slice72;
		this.state.slice72 = this.state.slice100 ^ this.state.slice72;
		this.state.slice72 = this.state.slice72 & this.state.slice40;
		// slice100 is reused as slice33 ^ slice19 and folded into slice148; slice140 reads the
		// folded slice148 before slice148 is ORed with slice53, so that order must hold.
		this.state.slice100 = this.state.slice33 ^ this.state.slice19;
		this.state.slice148 = this.state.slice100 ^ this.state.slice148;
		this.state.slice140 = this.state.slice148 ^ this.state.slice53;
		this.state.slice148 = this.state.slice53 | this.state.slice148;
		// slice104 = slice33 & ~slice19 seeds slice151, slice86, slice153, slice141 and slice54;
		// slice101 collects slice86, the earlier slice53 & (slice25 | slice101) product and a
		// slice53 term, with the slice3 lanes cleared.
		this.state.slice104 = this.state.slice33 & ~this.state.slice19;
		this.state.slice151 = this.state.slice104 ^ this.state.slice25;
		this.state.slice151 = this.state.slice151 ^ this.state.slice53;
		this.state.slice86 = this.state.slice104 ^ this.state.slice86;
		this.state.slice101 = this.state.slice86 ^ this.state.slice101;
		this.state.slice101 = this.state.slice101 & ~this.state.slice3;
		this.state.slice153 = this.state.slice104 & ~this.state.slice25;
		this.state.slice141 = this.state.slice104 & ~this.state.slice25;
		this.state.slice141 = this.state.slice90 ^ this.state.slice141;
		this.state.slice54 = this.state.slice104 ^ this.state.slice54;
		this.state.slice13 = this.state.slice53 & ~this.state.slice54;
		this.state.slice13 = this.state.slice141 ^ this.state.slice13;
		this.state.slice101 = this.state.slice13 ^ this.state.slice101;
		this.state.slice54 = this.state.slice53 & this.state.slice54;
		// slice13 takes slice33 & ~slice25 twice: the first copy is XORed with slice90 into
		// slice106, and the second becomes slice53 with those lanes cleared. The closing
		// statements leave slice141 = (slice25 | slice33) ^ slice90 and slice121 = slice141 |
		// slice53 in the state when process returns.
		this.state.slice13 = this.state.slice33 & ~this.state.slice25;
		this.state.slice13 = this.state.slice90 ^ this.state.slice13;
		this.state.slice106 = this.state.slice13 ^ this.state.slice106;
		this.state.slice106 = this.state.slice106 & ~this.state.slice3;
		this.state.slice13 = this.state.slice33 & ~this.state.slice25;
		this.state.slice13 = this.state.slice53 & ~this.state.slice13;
		this.state.slice141 = this.state.slice25 | this.state.slice33;
		this.state.slice141 = this.state.slice90 ^ this.state.slice141;
		this.state.slice121 = this.state.slice141 | this.state.slice53;
	}

}
