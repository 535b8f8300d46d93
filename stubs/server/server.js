// Stand-in for the driver backend (every ApiService path, under /api/), the live tracking
// socket.io server (SocketSingelton, default path /socket.io) and the Mapbox directions API
// (MapboxService, under /directions/); not the real servers. State is kept in memory, seeded
// from data.json beside this file; every answer is computed from that state and the request.
// Run: node server.js [port]  (or PORT=8080 node server.js); listens on 127.0.0.1 only.
// Operator paths (no auth): POST /admin/assign with email [restaurant_id, customer] hands a new
// bill (driver status 1) to that driver; GET /admin/state shows drivers, bills and tracks.
'use strict';
const http = require('http'), fs = require('fs'), path = require('path');

const PORT = Number(process.argv[2] || process.env.PORT || 8080), HOST = '127.0.0.1';
const AVG_SPEED_KMH = 25; // directions: duration = distance / this stated average speed
const STAGES = {1: 'assigned', 2: 'accepted', 3: 'out_for_delivery', 4: 'delivered', 5: 'not_delivered'};
const log = (...a) => console.log(new Date().toISOString().slice(11, 23), ...a);
const pad = n => String(n).padStart(2, '0');
const stamp = t => { const d = new Date(t); return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`; };

class Refusal extends Error { constructor(code, msg) { super(msg); this.code = code; } }
const refuse = (code, msg) => { throw new Refusal(code, msg); };

// ---- state ----
const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const drivers = seed.drivers.map(d => ({...d, imeis: new Set(), token: null, checkedIn: false, position: null, gpsErrors: 0, nearBy: []}));
const reasons = seed.refused_reasons, recs = [], applications = [], invitations = [], tracks = {};
let lastBill = 1000, lastAssign = 5000, lastLine = 9000, customerTurn = 0;

function setStatus(r, s) { r.bill.bill_driver_status = s; r.bill.stage = STAGES[s]; }

function makeBill(driver, spec) {
  const r = seed.restaurants.find(x => x.id === Number(spec.restaurant_id)) || refuse(400, `unknown restaurant ${spec.restaurant_id}`);
  const c = seed.customers[Number(spec.customer)] || refuse(400, `unknown customer ${spec.customer}`);
  const id = ++lastBill, opened = Date.now() - (spec.opened_minutes_ago || 0) * 60000;
  const orders = spec.dishes.map(l => {
    const m = r.menu.find(x => x.dish_id === l.dish_id) || refuse(400, `dish ${l.dish_id} is not on ${r.name}'s menu`);
    const total = m.price * l.quantity;
    return {id: ++lastLine, dish_id: m.dish_id, bill_id: id, quantity: String(l.quantity), dish_price: String(m.price),
      total: String(total), purchase_total: String(Math.round(total * (1 - r.commission))),
      special_instructions: l.note || '', deleted: 0, updated_quantity: null, dish_name: m.name};
  });
  const sub = orders.reduce((s, o) => s + Number(o.total), 0);
  const bill = {id, restaurant_id: String(r.id), state: 1, restaurant_queue: String(id % 1000), stage: '', bill_type: 'delivery',
    sub_total: String(sub), std_total: String(sub), net_total: String(sub + r.delivery_fee), delivery: String(r.delivery_fee),
    bill_driver_id: ++lastAssign, bill_driver_status: 1, restaurant_name: r.name, restaurant_arabic_address: r.arabic_address,
    restaurant_image: r.image, user_street: c.street, restaurant_latitude: r.lat, restaurant_longitude: r.lng,
    sender_name: c.name, user_area: c.area, time: stamp(opened).slice(11, 16), orders, user_name: c.name, mobile: c.mobile,
    user_address_name: c.address_name, street: c.street, near: c.near, floor: c.floor, details: c.details,
    latitude: c.lat, longitude: c.lng, expected_preperation_time: r.preparation, open_time: stamp(opened), bill_state: 2,
    ghost_fee: 0, location: [[r.lng, r.lat], ...(c.via || []), [c.lng, c.lat]]};
  const rec = {bill, driver: driver.email, amount: spec.amount || null, note: spec.note || '', delivered: null};
  setStatus(rec, spec.bill_driver_status || 1);
  if (bill.bill_driver_status === 4) rec.delivered = {at: stamp(Math.min(Date.now(), opened + 30 * 60000)), position: null};
  recs.push(rec);
  return rec;
}
seed.bills.forEach(b => makeBill(drivers.find(d => d.email === b.driver), b));

// ---- request helpers ----
const need = (f, k) => (f[k] !== undefined && String(f[k]).trim() !== '') ? String(f[k]).trim() : refuse(400, `${k} is required`);
const num = (f, k) => { const v = Number(need(f, k)); return Number.isFinite(v) ? v : refuse(400, `${k} must be a number`); };
const money = (f, k) => { const v = num(f, k); return v >= 0 ? String(v) : refuse(400, `${k} must not be negative`); };
const position = f => {
  const p = {lat: num(f, 'lat'), lng: num(f, 'lng')};
  return Math.abs(p.lat) <= 90 && Math.abs(p.lng) <= 180 ? p : refuse(400, 'lat/lng out of range');
};
const open = d => recs.filter(r => r.driver === d.email && r.bill.bill_driver_status <= 3);
const orderReply = d => ({bills: open(d).map(({bill: {orders, ...b}}) => b), driver_status: d.checkedIn ? 1 : 3});
const ok = (msg, r, extra) => [{msg, bill_id: r.bill.id, bill_driver_id: r.bill.bill_driver_id, bill_driver_status: r.bill.bill_driver_status, ...extra}, msg];

function own(d, f, ...states) { // the driver's bill named by bill_id (and bill_driver_id), in one of states
  const id = num(f, 'bill_id'), r = recs.find(x => x.bill.id === id) || refuse(404, `no bill ${id}`);
  if (r.driver !== d.email) refuse(403, `bill ${id} is not assigned to you`);
  if (f.bill_driver_id !== undefined && num(f, 'bill_driver_id') !== r.bill.bill_driver_id)
    refuse(400, `bill_driver_id ${f.bill_driver_id} does not belong to bill ${id}`);
  if (states.length && !states.includes(r.bill.bill_driver_status))
    refuse(409, `bill ${id} is ${r.bill.stage}, not ${states.map(s => STAGES[s]).join(' or ')}`);
  return r;
}

function whoIs(h) { // Authorization: Basic base64(email:imei) of a driver signed in with that imei
  const m = /^Basic\s+(\S+)$/i.exec(h || '') || refuse(401, 'Basic authorization required');
  const s = Buffer.from(m[1], 'base64').toString('utf8'), i = s.indexOf(':');
  return (i > 0 && drivers.find(x => x.email === s.slice(0, i) && x.imeis.has(s.slice(i + 1))))
    || refuse(401, 'not signed in on this device');
}

// ---- backend: ApiService ----
const API = {
  'POST users/login': f => {
    const email = need(f, 'email').toLowerCase(), password = need(f, 'password');
    const d = drivers.find(x => x.email === email && x.password === password) || refuse(401, 'wrong email or password');
    const imei = f.imei || ''; d.imeis.add(imei); d.token = f.token || '';
    const user = {id: d.id, name: d.name, email: d.email, vehicle_id: d.vehicle_id, driver_imei: imei, driver_city: d.city, connection_channel: d.connection_channel};
    return [{user}, `${email} signed in, imei "${imei}", token "${d.token}"`];
  },
  'POST drivers/add_drivers_register': f => {
    const a = {name: need(f, 'name'), mobile: need(f, 'mobile'), vehicle_type: num(f, 'vehicle_type'), type: num(f, 'type')};
    if (!/^\+?[0-9][0-9 -]{5,19}$/.test(a.mobile)) refuse(400, `mobile "${a.mobile}" is not a phone number`);
    if (applications.some(x => x.mobile === a.mobile)) refuse(409, `an application for ${a.mobile} exists already`);
    applications.push({...a, id: applications.length + 1, at: stamp(Date.now())});
    return [{msg: `application ${applications.length} received for ${a.name}`, id: applications.length}, `application ${applications.length} kept: ${JSON.stringify(a)}`];
  },
  'GET drivers/get_orders': (f, d) => [orderReply(d), `${open(d).length} open bills for ${d.email}, driver_status ${d.checkedIn ? 1 : 3}`],
  'POST drivers/change_location': (f, d) => {
    d.position = position(f);
    return [orderReply(d), `${d.email} at ${d.position.lat},${d.position.lng}; ${open(d).length} open bills`];
  },
  'GET bills/show': (f, d) => { const r = own(d, f); return [{bill: r.bill}, `bill ${r.bill.id} (${r.bill.stage}, ${r.bill.orders.length} dishes)`]; },
  'POST bills/accept_delivery': (f, d) => {
    const r = own(d, f, 1), p = position(f); r.acceptedAt = p; setStatus(r, 2);
    return ok(`bill ${r.bill.id} accepted by ${d.email} at ${p.lat},${p.lng}`, r);
  },
  'POST bills/out_for_delivery': (f, d) => {
    const r = own(d, f, 2); r.amount = money(f, 'amount'); setStatus(r, 3);
    return ok(`bill ${r.bill.id} out for delivery, amount ${r.amount}`, r, {amount: r.amount});
  },
  'POST bills/delivered': (f, d) => {
    const r = own(d, f, 3), amount = money(f, 'amount'), p = position(f);
    r.amount = amount; r.note = f.note || ''; r.delivered = {at: stamp(Date.now()), position: p}; setStatus(r, 4);
    return ok(`bill ${r.bill.id} delivered, amount ${amount}, note "${r.note}", at ${p.lat},${p.lng}`, r, {amount});
  },
  'POST bills/not_delivered': (f, d) => {
    const r = own(d, f, 2, 3), id = num(f, 'reason_id');
    const text = id === -1 ? need(f, 'msg') : (reasons.find(x => x.id === id) || refuse(400, `reason ${id} is not listed`)).msg;
    r.refused = {reason_id: id, msg: text, note: f.msg || '', at: stamp(Date.now())}; setStatus(r, 5);
    return ok(`bill ${r.bill.id} not delivered: reason ${id} "${text}"`, r);
  },
  'GET drivers/delivery_refused_reasons': () => [{data: reasons}, `${reasons.length} reasons`],
  'GET drivers/driver_statment': (f, d) => {
    let balance = 0;
    const response = recs.filter(r => r.driver === d.email && r.delivered).map(({bill: b, amount, note, delivered}) => {
      balance += Number(amount) || 0;
      return {bill_id: b.id, restaurant_queue: b.restaurant_queue, restaurant_name: b.restaurant_name, net_total: b.net_total,
        delivery: b.delivery, amount, difference: String((Number(amount) || 0) - Number(b.net_total)), note, date: delivered.at, balance: String(balance)};
    });
    return [{response}, `${response.length} delivered bills for ${d.email}, collected ${balance}`];
  },
  'POST drivers/check_in_out': (f, d) => {
    const s = num(f, 'status');
    if (![0, 1, 2, 3].includes(s)) refuse(400, `status ${s} is neither 1 (in) nor 0/2/3 (out)`);
    d.checkedIn = s === 1;
    return [{connection_channel: d.connection_channel, data: d.checkedIn}, `${d.email} checked ${d.checkedIn ? 'in' : 'out'}`];
  },
  'POST drivers/drivers_invitation': (f, d) => {
    const number = need(f, 'number');
    if (!/^\+?[0-9][0-9 -]{5,19}$/.test(number)) refuse(400, `"${number}" is not a phone number`);
    invitations.push({by: d.email, number, at: stamp(Date.now())});
    return [{msg: `invitation sent to ${number}`, number}, `${d.email} invited ${number} (${invitations.length} invitations)`];
  },
  'GET drivers/gps_error': (f, d) => { d.gpsErrors++; return [{msg: 'gps error noted', count: d.gpsErrors}, `${d.email} gps error #${d.gpsErrors}`]; },
  'POST drivers/near_by_driver': (f, d) => {
    const r = own(d, f), distance = num(f, 'distance');
    d.nearBy.push({bill_id: r.bill.id, distance, at: stamp(Date.now())});
    return [{msg: `restaurant of bill ${r.bill.id} told: driver ${Math.round(distance)} m away`}, `${d.email} near bill ${r.bill.id} restaurant, ${distance} m`];
  },
};

// ---- Mapbox directions ----
function haversine([lng1, lat1], [lng2, lat2]) {
  const rad = Math.PI / 180, dLat = (lat2 - lat1) * rad, dLng = (lng2 - lng1) * rad;
  const a = Math.sin(dLat / 2) ** 2 + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin(dLng / 2) ** 2;
  return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
}
function directions(method, p, q) {
  if (method !== 'GET') refuse(405, 'directions take GET');
  if (!q.get('access_token')) refuse(401, 'Not Authorized - No Token');
  const pts = decodeURIComponent(p.split('/').pop()).replace(/\.json$/, '').split(';').map(s => s.split(',').map(Number));
  if (pts.length < 2 || pts.some(c => c.length !== 2 || !c.every(Number.isFinite) || Math.abs(c[0]) > 180 || Math.abs(c[1]) > 90))
    refuse(422, 'coordinates must be at least two lng,lat pairs separated by ;');
  let m = 0;
  for (let i = 1; i < pts.length; i++) m += haversine(pts[i - 1], pts[i]);
  const route = {distance: Math.round(m * 10) / 10, duration: Math.round(m / (AVG_SPEED_KMH / 3.6) * 10) / 10};
  return [{code: 'Ok', routes: [route]}, `${pts.length} points: ${route.distance} m, ${route.duration} s at ${AVG_SPEED_KMH} km/h`];
}

// ---- operator ----
function admin(method, p, f) {
  if (method === 'GET' && p === '/admin/state') return [{
    drivers: drivers.map(d => ({email: d.email, imeis: [...d.imeis], checked_in: d.checkedIn, position: d.position, gps_errors: d.gpsErrors})),
    bills: recs.map(r => ({id: r.bill.id, bill_driver_id: r.bill.bill_driver_id, driver: r.driver, stage: r.bill.stage, amount: r.amount})),
    applications, invitations, tracks}, 'state shown'];
  if (method === 'POST' && p === '/admin/assign') {
    const email = need(f, 'email').toLowerCase(), d = drivers.find(x => x.email === email) || refuse(404, `no driver ${email}`);
    const restaurant = seed.restaurants.find(x => x.id === Number(f.restaurant_id || seed.restaurants[0].id)) || refuse(400, `unknown restaurant ${f.restaurant_id}`);
    const customer = f.customer !== undefined ? f.customer : customerTurn++ % seed.customers.length;
    const r = makeBill(d, {restaurant_id: restaurant.id, customer, dishes: restaurant.menu.slice(0, 2).map((m, i) => ({dish_id: m.dish_id, quantity: i + 1}))});
    return [{bill_id: r.bill.id, bill_driver_id: r.bill.bill_driver_id, driver: email}, `new bill ${r.bill.id} (${restaurant.name}, ${r.bill.net_total}) handed to ${email}`];
  }
  refuse(404, `no such operator path ${method} ${p}`);
}

function route(method, url, f, headers) {
  const p = url.pathname;
  if (p.startsWith('/directions/')) return directions(method, p, url.searchParams);
  if (p.startsWith('/admin/')) return admin(method, p, f);
  if (!p.startsWith('/api/')) refuse(404, `no such path ${p}`);
  const name = p.slice(5).replace(/\/format\/json$/, '').replace(/\/$/, ''), h = API[`${method} ${name}`];
  if (!h) refuse(Object.keys(API).some(k => k.endsWith(' ' + name)) ? 405 : 404, `no ${method} ${name}`);
  return name === 'users/login' || name === 'drivers/add_drivers_register' ? h(f) : h(f, whoIs(headers.authorization));
}

const server = http.createServer((req, res) => {
  let body = '';
  req.setEncoding('utf8');
  req.on('data', c => { body += c; });
  req.on('end', () => {
    const url = new URL(req.url, `http://${HOST}`);
    let code = 200, out, note;
    try {
      const f = Object.fromEntries(url.searchParams);
      if (/json/.test(req.headers['content-type'] || '') && body) Object.assign(f, JSON.parse(body));
      else Object.assign(f, Object.fromEntries(new URLSearchParams(body)));
      [out, note] = route(req.method, url, f, req.headers);
    } catch (e) {
      if (!(e instanceof Refusal)) e = new Refusal(e instanceof SyntaxError ? 400 : 500, e.message);
      code = e.code; out = {error: e.message}; note = `refused: ${e.message}`;
    }
    res.writeHead(code, {'Content-Type': 'application/json; charset=utf-8'});
    res.end(JSON.stringify(out));
    log(`HTTP ${req.method} ${url.pathname}${url.search} -> ${code} ${note}`);
  });
});

// ---- tracking: socket.io 2.x (the protocol of io.socket:socket.io-client 1.0.0) ----
const io = require('socket.io')(server, {serveClient: false});
io.on('connection', s => {
  let who = null;
  const obj = a => { try { return typeof a === 'string' ? JSON.parse(a) : a || {}; } catch (e) { return {}; } };
  log(`SOCKET ${s.id} connected`);
  s.on('authentication', a => {
    a = obj(a);
    const d = drivers.find(x => x.email === String(a.username || '').toLowerCase() && x.imeis.has(String(a.password)));
    if (d) { who = d; s.emit('authenticated', true); } else s.emit('unauthorized', {message: 'unknown email or device'});
    log(`SOCKET ${s.id} authentication ${a.username} -> ${d ? 'authenticated' : 'unauthorized'}`);
  });
  for (const ev of ['initiate_track', 'update_track', 'finish_track']) s.on(ev, a => {
    a = obj(a);
    const id = Number(a.bill_id), loc = a.location || {}, lat = Number(loc.lat), lng = Number(loc.lng);
    const r = recs.find(x => x.bill.id === id);
    const why = !who ? 'not authenticated' : !r || r.driver !== who.email ? `bill ${a.bill_id} is not ${who.email}'s`
      : !Number.isFinite(lat) || !Number.isFinite(lng) ? 'no location {lat, lng}' : null;
    if (why) return log(`SOCKET ${s.id} ${ev} ignored: ${why}`);
    const t = tracks[id] = tracks[id] || {driver: who.email, points: []};
    t.points.push({event: ev, lat, lng, at: stamp(Date.now())});
    log(`SOCKET ${s.id} ${ev} bill ${id} at ${lat},${lng} (${t.points.length} points kept)`);
  });
  s.on('disconnect', why => log(`SOCKET ${s.id} disconnected (${why})`));
});

server.on('error', e => { log(`cannot listen on ${HOST}:${PORT}: ${e.message}`); process.exit(1); });
server.listen(PORT, HOST, () => log(`stand-in server on http://${HOST}:${PORT}: backend /api/, tracking /socket.io, directions /directions/v5/mapbox/driving/, operator /admin/assign; ${drivers.length} drivers, ${recs.length} bills`));
for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => { log(`${sig}: stopping`); process.exit(0); });
