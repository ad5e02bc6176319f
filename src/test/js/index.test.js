const test = require('node:test');
const assert = require('node:assert');
const path = require('node:path');
const { JSDOM } = require('jsdom');

async function openPage() {
    const page = path.join(__dirname, '../../main/assets/www/index.html');
    return (await JSDOM.fromFile(page, { runScripts: 'dangerously' })).window.document;
}

function enter(document, id, value, eventType) {
    const field = document.getElementById(id);
    field.value = value;
    field.dispatchEvent(new document.defaultView.Event(eventType));
}

test('converts the typed weight between the chosen units', async () => {
    const document = await openPage();
    enter(document, 'value', '2', 'input');
    enter(document, 'from', 'lb', 'change');
    enter(document, 'to', 'kg', 'change');
    assert.strictEqual(document.getElementById('result').textContent, '0.907185 kilograms');
    enter(document, 'to', 'oz', 'change');
    assert.strictEqual(document.getElementById('result').textContent, '32 ounces');
});

test('an empty or non-numeric field shows a prompt', async () => {
    const document = await openPage();
    assert.strictEqual(document.getElementById('result').textContent, 'Enter a weight');
    enter(document, 'value', 'abc', 'input');
    assert.strictEqual(document.getElementById('result').textContent, 'Enter a weight');
});
